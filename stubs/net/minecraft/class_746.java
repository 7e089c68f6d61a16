// Stand-in for Minecraft's ClientPlayerEntity.
package net.minecraft;

public class class_746 extends class_1309 {
	public float method_3140() {
		return Float.parseFloat(System.getProperty("conduit", "0"));
	}
}
