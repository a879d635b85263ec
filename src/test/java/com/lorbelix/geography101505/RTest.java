/*
 * Reflects over R's nested classes to check that each id's top byte is 0x7f, that each class keeps
 * one type byte no other class uses, and that no id repeats.
 */
package com.lorbelix.geography101505;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsKeepPackageTypeAndUniqueness() throws Exception {
        Set<Integer> ids = new HashSet<>();
        Set<Integer> types = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                // Bits 16 to 23 hold the type; for example, 0x7f020001 gives 0x02.
                int idType = (id >> 16) & 0xff;
                assertEquals(name, 0x7f, id >>> 24);
                // The first field fixes this class's type byte, and types rejects a byte that an
                // earlier class already claimed.
                if (typeByte == null) {
                    typeByte = idType;
                    assertTrue("type byte shared: " + name, types.add(typeByte));
                }
                assertEquals(name, (int) typeByte, idType);
                assertTrue("repeated: " + name, ids.add(id));
            }
        }
    }
}
