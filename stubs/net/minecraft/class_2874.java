// Stand-in for Minecraft's DimensionType.
package net.minecraft;

public class class_2874 {
	/**
	 * Linear here; Minecraft uses a curved per-dimension table.
	 */
	public float method_28516(int lightLevel) {
		return class_3532.method_16439(lightLevel / 15f, Float.parseFloat(System.getProperty("ambient", "0")), 1);
	}
}
