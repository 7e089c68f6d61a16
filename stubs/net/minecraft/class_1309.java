// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

public class class_1309 {
	/**
	 * Reads system properties; Minecraft checks active effects.
	 */
	public boolean method_6059(class_1291 effect) {
		return Float.parseFloat(System.getProperty(effect == class_1294.field_5925 ? "nightVision" : "conduit", "0")) > 0;
	}
}
