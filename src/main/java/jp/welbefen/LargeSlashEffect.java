package jp.welbefen;

class LargeSlashEffect implements o1.a_2
{
	final HitEffectAction hitEffect;
	final t1.c_2 target;
	final c2.e_2 panel;

	LargeSlashEffect(HitEffectAction effect, t1.c_2 particles, c2.e_2 parent)
	{
		hitEffect = effect;
		target = particles;
		panel = parent;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		target.X0(new v1.e_2(770, 1));
		// The wider ±90 range and (0, 100) below are the only differences from SmallSlashEffect.
		target.X0(new v1.h_2(-90f, 90f, -90f, 90f));
		target.X0(new v1.a_2(0f, 100f));
		target.X0(new w1.d_2(4f));

		target.Y0(new w1.a_2(0f, 0.9f, 1f, 0f));
		target.Y0(new w1.f_2(0f, 0.9f, 0f, 180f));

		panel.o0(target);
	}
}
