/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.online.video.view;

class Holder {

}
