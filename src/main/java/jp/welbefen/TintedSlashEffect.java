package jp.welbefen;

class TintedSlashEffect implements o1.a_2
{
	final HitEffectAction hitEffect;
	final t1.c_2 target;
	final c2.e_2 panel;

	TintedSlashEffect(HitEffectAction effect, t1.c_2 particles, c2.e_2 parent)
	{
		hitEffect = effect;
		target = particles;
		panel = parent;
	}

	@Override
	public void a(o1.b_2 timer)
	{
		// With no tint flag set, color stays null and tx, ty stay at 10.
		float tx=10, ty=10;
		t3.a_2 color = null;
		// Later checks overwrite earlier ones, so heavyTint's color and tx of 200 win over
		// redTint's red and 500.
		if(hitEffect.redTint)
		{
			color = new t3.a_2(1f, 0f, 0f);
			tx=500;
		}
		if(hitEffect.greenTint)
		{
			color = new t3.a_2(0f, 1f, 0f);
		}
		if(hitEffect.magentaTint)
		{
			color = new t3.a_2(1f, 0f, 1f);
		}
		if(hitEffect.heavyTint)
		{
			color = new t3.a_2(1f, 0f, 1f);
			tx=200;
		}

		target.X0(new v1.e_2(770, 1));
		target.X0(new v1.f_2(color));
		target.X0(new v1.h_2(-50f, 50f, -50f, 50f));
		target.X0(new v1.a_2(tx, ty));
		target.X0(new w1.d_2(4f));

		target.Y0(new w1.a_2(0f, 1.2f, 1f, 0f));
		target.Y0(new w1.f_2(0f, 0.9f, 0f, 180f));

		panel.o0(target);
	}

}
