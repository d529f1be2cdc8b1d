package c.d.b.a.a;

/** Stand-in for the ad SDK's listener base class (obfuscated names kept): every event is a no-op. */
public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void d() {
    }

    public void e() {
    }

    public void n() {
    }
}
