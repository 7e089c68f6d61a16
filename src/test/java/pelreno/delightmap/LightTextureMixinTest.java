/*
 * Runs the stub game through Loader with one system property set, captures what it prints and
 * checks the 16x16 lightmap text.
 */
package pelreno.delightmap;

import static org.junit.Assert.*;

import java.io.*;

import org.junit.Test;

public class LightTextureMixinTest {
	static String run(String key, String value) throws Exception {
		var out = System.out;
		var screen = new ByteArrayOutputStream();
		System.setOut(new PrintStream(screen));
		System.setProperty(key, value);
		loader.Loader.main(new String[0]);
		System.setOut(out);
		System.clearProperty(key);
		return screen.toString();
	}

	@Test
	public void drawsOneLightmapOnceTheWorldLoads() throws Exception {
		String lightmap = run("daylight", "1");
		// Exactly sixteen rows, so only one of Main's two frames printed.
		assertTrue(lightmap.matches("((\\w{8} ){15}\\w{8}\n){16}"));
		// Token 8*16+8 = 136 is row 8, column 8.
		assertEquals("ff324f6b", lightmap.split("\\s")[8 * 16 + 8]);
	}

	@Test
	public void brightDimensionNightVisionAndClampedGamma() throws Exception {
		assertTrue(run("bright", "true").startsWith("ff5f5d55"));
		// Passes only if one pixel is ffffffff and every other is fff2f2f2.
		assertEquals("ffffffff", run("nightVision", "1").replaceAll("fff2f2f2|\\s", ""));
		assertEquals(run("gamma", "0"), run("gamma", "-1"));
	}
}
