/* Stand-in for IconSwitch (com.polyak:icon-switch), which no registry serves here; see README. */
package com.polyak.iconswitch;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A two-sided switch: it starts LEFT, flips on each click and draws its knob on the side that is on. */
public class IconSwitch extends View implements View.OnClickListener {
    public enum Checked { LEFT, RIGHT }

    public interface CheckedChangeListener {
        void onCheckChanged(Checked current);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Checked checked = Checked.LEFT;
    private CheckedChangeListener listener;

    public IconSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setCheckedChangeListener(CheckedChangeListener listener) {
        this.listener = listener;
    }

    public Checked getChecked() {
        return checked;
    }

    @Override
    public void onClick(View view) {
        checked = checked == Checked.LEFT ? Checked.RIGHT : Checked.LEFT;
        invalidate();
        if (listener != null) listener.onCheckChanged(checked);
    }

    /**
     * Draws no icons, unlike the library's IconSwitch, which shows its left and right icons.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(0xFF616161);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(checked == Checked.LEFT ? 0xFF1E88E5 : 0xFFE53935);
        canvas.drawCircle(checked == Checked.LEFT ? radius : getWidth() - radius, radius, radius, paint);
    }
}
