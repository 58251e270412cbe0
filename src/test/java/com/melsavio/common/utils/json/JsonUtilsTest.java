/*
 * Round-trips a bean with a string, an int and a string list through JsonUtils and compares the
 * fields.
 */
package com.melsavio.common.utils.json;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class JsonUtilsTest {
    static class Bean {
        String name;
        int age;
        List<String> tags;
    }

    @Test
    public void roundTripsBean() {
        Bean bean = new Bean();
        bean.name = "a";
        bean.age = 3;
        bean.tags = Arrays.asList("x", "y");
        Bean back = JsonUtils.INSTANCE.fromJson(JsonUtils.toJson(bean), Bean.class);
        // One list comparison, so a failure shows all three fields together.
        assertEquals(Arrays.asList("a", 3, Arrays.asList("x", "y")), Arrays.asList(back.name, back.age, back.tags));
    }
}
