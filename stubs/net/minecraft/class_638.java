// Stand-in for Minecraft's ClientWorld.
package net.minecraft;

public class class_638 {
	/**
	 * Property-driven here; Minecraft computes from time.
	 */
	public float method_23783(float partialTicks) {
		return Float.parseFloat(System.getProperty("daylight", "1"));
	}

	public int method_23789() {
		return Integer.getInteger("lightning", 0);
	}

	public class_2874 method_8597() {
		return new class_2874();
	}

	public class_5294 method_28103() {
		return new class_5294();
	}
}
