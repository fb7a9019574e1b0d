/*
 * Reads the R.java source as plain text and checks, by reflection, that the compiled R inner class
 * of the same name holds each int field's value.
 */
package com.dorvolor.rider;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The generated R replaces the first commit's R.java and keeps each of its values (public.xml pins them). */
public class RValuesTest {

    @Test
    public void generatedRKeepsTheFirstCommitsValues() throws Exception {
        String source = new String(Files.readAllBytes(Paths.get("src/main/java/com/dorvolor/rider/R.java")),
                StandardCharsets.UTF_8);
        // Group 1 matches a class header and sets the current inner type; groups 2 and 3 capture
        // an int field's name and value.
        Matcher field = Pattern.compile("class (\\w+)|int (\\w+) = (\\d+);").matcher(source);
        String type = null;
        int checked = 0;
        while (field.find()) {
            if (field.group(1) != null) {
                type = field.group(1);
                continue;
            }
            Class<?> generated = Class.forName("com.dorvolor.rider.R$" + type);
            assertEquals(type + "." + field.group(2), Integer.parseInt(field.group(3)),
                    generated.getField(field.group(2)).getInt(null));
            checked++;
        }
        // A fixed count means the loop cannot pass by matching fewer fields, or none.
        assertEquals(364, checked);
    }
}
