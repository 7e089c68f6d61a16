// Stand-in for Minecraft's SkyProperties.
package net.minecraft;

public class class_5294 {
	public boolean method_28114() {
		return Boolean.getBoolean("bright");
	}
}
