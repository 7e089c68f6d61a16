// Stand-in for Minecraft's GameOptions.
package net.minecraft;

public class class_315 {
	public double field_1840 = Double.parseDouble(System.getProperty("gamma", "0"));
}
