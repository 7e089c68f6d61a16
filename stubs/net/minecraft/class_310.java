// Stand-in for Minecraft's MinecraftClient.
package net.minecraft;

public class class_310 {
	public class_638 field_1687;
	public class_746 field_1724;
	public class_315 field_1690 = new class_315();

	public class_3695 method_16011() {
		// A fresh do-nothing profiler on each call, where Minecraft returns the client's own
		// profiler.
		return new class_3695() {
			public void method_15396(String location) {}
			public void method_15407() {}
		};
	}
}
