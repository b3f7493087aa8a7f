package jp.welbefen;

class SmallSlashEffect implements o1.a_2
{
	final HitEffectAction hitEffect;
	final t1.c_2 target;
	final c2.e_2 panel;

	SmallSlashEffect(HitEffectAction effect, t1.c_2 particles, c2.e_2 parent)
	{
		hitEffect = effect;
		target = particles;
		panel = parent;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		target.X0(new v1.e_2(770, 1));
		// Only this ±50 range and the (0, -500) values below differ from LargeSlashEffect's ±90
		// and (0, 100).
		target.X0(new v1.h_2(-50f, 50f, -50f, 50f));
		target.X0(new v1.a_2(0f, -500f));
		target.X0(new w1.d_2(4f));

		target.Y0(new w1.a_2(0f, 0.9f, 1f, 0f));
		target.Y0(new w1.f_2(0f, 0.9f, 0f, 180f));

		panel.o0(target);
	}
}
