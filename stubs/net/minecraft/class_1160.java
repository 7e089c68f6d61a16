// Stand-in for Minecraft's Vector3f.
package net.minecraft;

public class class_1160 {
	private float x, y, z;

	public class_1160() {}

	public class_1160(float x, float y, float z) {
		method_4949(x, y, z);
	}

	public float method_4943() {
		return x;
	}

	public float method_4945() {
		return y;
	}

	public float method_4947() {
		return z;
	}

	public void method_4949(float x, float y, float z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_4948(float x, float y, float z) {
		method_4949(this.x + x, this.y + y, this.z + z);
	}

	public void method_4942(float scale) {
		method_4949(x * scale, y * scale, z * scale);
	}
}
