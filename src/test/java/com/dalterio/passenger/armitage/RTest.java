/*
 * Reflects over R's nested classes and reads every int field as a resource id; the two tests share
 * only the ids helper. Each test walks all types and fields, keeping a map from id or prefix back
 * to the name that first claimed it.
 */
package com.dalterio.passenger.armitage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.junit.jupiter.api.Test;

/** Guards R's table of ids: one 0x7fTT prefix per resource type, and no id standing twice. */
class RTest {

    /**
     * Only fields declared as int count as ids; fields of any other type are skipped.
     */
    private static List<Field> ids(Class<?> type) {
        List<Field> fields = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (field.getType() == int.class) {
                fields.add(field);
            }
        }
        return fields;
    }

    @Test
    void eachTypeHasItsOwnPrefix() throws IllegalAccessException {
        Map<Integer, String> typeOfPrefix = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer prefix = null;
            for (Field field : ids(type)) {
                int id = field.getInt(null);
                String where = type.getSimpleName() + "." + field.getName();
                assertEquals(0x7f, id >>> 24, where + " is outside the app's package");
                // The first id read fixes the type's prefix, so 0x7f0b0003 >>> 16 gives 0x7f0b; a
                // type with no int fields claims no prefix.
                if (prefix == null) {
                    prefix = id >>> 16;
                    // put returns the type already holding this prefix, which must be none.
                    assertNull(typeOfPrefix.put(prefix, type.getSimpleName()), where + " takes another type's prefix");
                }
                assertEquals(prefix, id >>> 16, where + " does not share its type's prefix");
            }
        }
        // Empty types register no prefix, so fewer than six entries means types went missing or
        // empty.
        assertTrue(typeOfPrefix.size() >= 6, "R lost its resource types");
    }

    @Test
    void noIdStandsTwice() throws IllegalAccessException {
        Map<Integer, String> nameOfId = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : ids(type)) {
                String name = type.getSimpleName() + "." + field.getName();
                // put hands back the name that first held this id, or null if it is new.
                String other = nameOfId.put(field.getInt(null), name);
                assertNull(other, name + " has the id of " + other);
            }
        }
    }
}
