// Stand-in for Minecraft's LightmapTextureManager.
package net.minecraft;

public class class_765 {
	private boolean field_4135;
	private final class_310 field_4137;
	private final class_1043 field_4138 = new class_1043();
	private float field_21528;
	private final class_757 field_4134;
	private final class_1011 field_4133 = this.field_4138.image;

	public class_765(class_757 renderer, class_310 client) {
		this.field_4134 = renderer;
		this.field_4137 = client;
	}

	public void method_3316() {
		this.field_4135 = true;
	}

	/**
	 * Empty here; Minecraft's update recomputes the lightmap.
	 */
	public void method_3313(float partialTicks) {}
}
