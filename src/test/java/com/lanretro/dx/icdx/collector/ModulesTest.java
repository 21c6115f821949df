/*
 * Runs a module class through TransformerModule.main with a string as standard input, then
 * compares every JSON line it prints with the expected text.
 */
package com.lanretro.dx.icdx.collector;

import com.lanretro.lib.app.TransformerModule;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** Runs each module as the program does. */
public class ModulesTest {

    /**
     * Replaces System.in and System.out process-wide, so main reads these lines and prints into
     * the returned buffer.
     */
    private static String run(Class<?> module, String input) throws Exception {
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setIn(new ByteArrayInputStream(input.getBytes()));
        System.setOut(new PrintStream(printed));
        TransformerModule.main(new String[] {module.getName()});
        return printed.toString();
    }

    @Test
    public void collectorForwardsEventsAndDropsTheRest() throws Exception {
        // Expected: array elements become separate messages, numeric id -1 is dropped but the
        // string "-1" passes, and "not json" and 42 print nothing.
        assertEquals("{\"data\":{\"id\":2},\"metadata\":{}}\n{\"data\":{\"id\":\"-1\"},\"metadata\":{}}\n{\"data\":{\"id\":3},\"metadata\":{}}\n",
                run(CollectorModule.class, "[{\"id\":2},{\"id\":-1},{\"id\":\"-1\"}]\nnot json\n42\n{\"id\":3}\n"));
    }

    @Test
    public void statusAnswersWithUptime() throws Exception {
        // Uptime varies between runs, so every digit is masked to 0 before comparing.
        assertEquals("{\"data\":{\"uptime\":0},\"metadata\":{}}\n", run(StatusModule.class, "{}\n").replaceAll("\\d+", "0"));
    }
}
