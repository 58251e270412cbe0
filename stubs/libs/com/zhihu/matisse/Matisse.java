// Stand-in for Matisse (com.zhihu.matisse, not served here): the picker is the platform's own document
// picker for several images; the members are the ones the app calls.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class Matisse {

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity);
    }

    /**
     * mediaTypeExclusive is ignored here; only the given image types are asked for.
     */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * The Uris picked in the result of {@link SelectionCreator#forResult(int)}: several in the clip data, or
     * one in the data Uri; at most the last pick's maxSelectable. The last pick's selection listener hears them.
     */
    public static List<Uri> obtainResult(Intent data) {
        List<Uri> uris = new ArrayList<>();
        if (data == null) return uris;
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                Uri uri = clip.getItemAt(i).getUri();
                if (uri != null) uris.add(uri);
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        SelectionCreator spec = SelectionCreator.current;
        if (spec != null) {
            if (uris.size() > spec.maxSelectable) uris = new ArrayList<>(uris.subList(0, spec.maxSelectable));
            if (spec.onSelectedListener != null) {
                List<String> paths = new ArrayList<>();
                // For content Uris getPath gives no file path, unlike the library, which passes
                // file paths.
                for (Uri uri : uris) paths.add(uri.getPath());
                spec.onSelectedListener.onSelected(uris, paths);
            }
        }
        return uris;
    }
}
