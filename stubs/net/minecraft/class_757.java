// Stand-in for Minecraft's GameRenderer.
package net.minecraft;

public class class_757 {
	public float method_3195(float partialTicks) {
		return Float.parseFloat(System.getProperty("darkness", "0"));
	}

	/**
	 * Property here, not effect duration.
	 */
	public static float method_3174(class_1309 entity, float partialTicks) {
		return Float.parseFloat(System.getProperty("nightVision", "0"));
	}
}
