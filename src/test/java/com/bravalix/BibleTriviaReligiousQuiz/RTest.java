/*
 * Checks by reflection that every constant in each nested class of R packs a resource id as
 * package byte, type byte and 16-bit entry, such as 0x7f030002 for type 3, entry 2.
 */
package com.bravalix.BibleTriviaReligiousQuiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    // aapt's layout 0xPPTTEEEE: package 0x7f; types numbered from 1, one a class,
    // attr's 1 even when empty; entries 0..n-1.
    @Test
    public void idsFollowAaptLayout() throws Exception {
        Class<?>[] classes = R.class.getDeclaredClasses();
        // Seeding the set with 1 keeps type 1 reserved, so no class with fields may use it.
        Set<Integer> types = new HashSet<>(Arrays.asList(1));
        for (Class<?> c : classes) {
            Field[] fields = c.getFields();
            // The first field fixes the type that all the others in the class must share.
            int type = fields.length == 0 ? 0 : fields[0].getInt(null) >> 16 & 0xff;
            Set<Integer> entries = new HashSet<>();
            for (Field f : fields) {
                int id = f.getInt(null);
                assertEquals(f.getName(), 0x7f, id >>> 24);
                assertEquals(f.getName(), type, id >> 16 & 0xff);
                entries.add(id & 0xffff);
            }
            // Entries must cover 0..n-1 exactly, with no duplicates or gaps.
            for (int i = 0; i < fields.length; i++) {
                assertTrue(c.getName(), entries.contains(i));
            }
            if (fields.length > 0) {
                // Each class type must be unique and no higher than the number of nested classes.
                assertTrue(c.getName(), type <= classes.length && types.add(type));
            }
        }
    }
}
