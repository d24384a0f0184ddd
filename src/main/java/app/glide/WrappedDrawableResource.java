/*
 * A Glide resource that holds a Drawable as it is. It reports the drawable's runtime class,
 * estimates its memory size from the intrinsic dimensions, and does nothing on recycle.
 */
package app.glide;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.drawable.DrawableResource;

final class WrappedDrawableResource extends DrawableResource<Drawable> {

    private WrappedDrawableResource(@NonNull Drawable drawable) {
        super(drawable);
    }

    @Nullable
    static Resource<Drawable> wrap(@Nullable Drawable drawable) {
        // A null drawable gives a null resource rather than a wrapper.
        return drawable != null ? new WrappedDrawableResource(drawable) : null;
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // Assumes 4 bytes per pixel, so a 100x50 drawable gives 20000. A drawable with no
        // intrinsic size can make the product 0 or negative, and max then keeps the size at 1.
        return Math.max(1, drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 4); // ARGB_8888
    }

    @Override
    public void recycle() {

    }
}
