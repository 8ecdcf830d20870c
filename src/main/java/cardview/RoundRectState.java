/*
 * Holds the shared drawing settings for a rounded-rect drawable: shape, tints, tint mode, scales,
 * alpha, padding and paint style. newDrawable wraps this state in a MutableRoundRectState, and the
 * copy constructor duplicates a state field by field.
 */
package cardview;

import shapes.ShapeAppearance;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

public final class RoundRectState extends Drawable.ConstantState {
    public ShapeModel shape;
    public ShapeAppearance appearance;
    public float radius;
    public ColorStateList tint = null;
    public ColorStateList fillTint = null;
    public ColorStateList strokeTint = null;
    public PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    public Rect padding = null;
    public float widthScale = 1.0F;
    public float heightScale = 1.0F;
    public int alpha = 255;
    public float dirty = 0.0F;
    public float offset = 0.0F;
    public int flags = 0;
    public int shadowMode = 0;

    public Paint.Style paintStyle = Paint.Style.FILL_AND_STROKE;

    public RoundRectState(ShapeModel shapeappearancemodel) {
        shape = shapeappearancemodel;
        appearance = null;
    }

    @Override
    public final int getChangingConfigurations() {
        // Returning 0 declares no configuration change types for this state.
        return 0;
    }

    @Override
    public final Drawable newDrawable() {
        MutableRoundRectState drawable =  new MutableRoundRectState(this);
        // Set on each new drawable, so every instance starts with pathDirty true.
        drawable.pathDirty = true;
        return drawable;
    }

    /**
     * Copies every field; shape, appearance and the ColorStateList tints stay shared references,
     * while padding gets a new Rect so the copy's padding can change without altering the source.
     */
    public RoundRectState(RoundRectState shapeappearancestate) {
        shape = shapeappearancestate.shape;
        appearance = shapeappearancestate.appearance;
        radius = shapeappearancestate.radius;
        tint = shapeappearancestate.tint;
        fillTint = shapeappearancestate.fillTint;
        tintMode = shapeappearancestate.tintMode;
        strokeTint = shapeappearancestate.strokeTint;
        alpha = shapeappearancestate.alpha;
        widthScale = shapeappearancestate.widthScale;
        shadowMode = shapeappearancestate.shadowMode;
        heightScale = shapeappearancestate.heightScale;
        dirty = shapeappearancestate.dirty;
        offset = shapeappearancestate.offset;
        flags = shapeappearancestate.flags;
        paintStyle = shapeappearancestate.paintStyle;
        // A null padding stays null in the copy.
        if(shapeappearancestate.padding != null) {
            padding = new Rect(shapeappearancestate.padding);
        }
    }

}
