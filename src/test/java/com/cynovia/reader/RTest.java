/*
 * Checks that the generated R constants match the resource table at run time. For each nested type
 * of R and each of its int fields, the name is looked up under that type in the app package, and
 * any field the table resolves must hold the same id. Fields the table does not resolve (id 0) are
 * skipped, and the final count must be positive so the test cannot pass with nothing compared.
 */
package com.cynovia.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class RTest {

    @Test
    public void everyConstantTheResourceTableNamesHasTheTablesId() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field field : type.getFields()) {
                if (field.getType() != int.class) {
                    continue;
                }
                int id = resources.getIdentifier(field.getName(), type.getSimpleName(), "com.cynovia.reader");
                if (id != 0) {
                    assertEquals(type.getSimpleName() + "/" + field.getName(), field.getInt(null), id);
                    checked++;
                }
            }
        }
        assertTrue(checked > 0);
    }
}
