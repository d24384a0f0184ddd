/*
 * Makes GL texture names with their filter and wrap parameters set, and for a bitmap also uploads
 * its pixels into one new 2D texture; every call needs the thread that holds the GL context.
 */
package texture;

import android.graphics.Bitmap;
import android.opengl.GLUtils;

import static android.opengl.GLES20.*;

/**
 * Creates GL textures; call on the GL thread.
 */
public class TextureUtils {

    public static int[] createTextures(int target, int count, int minFilter, int magFilter, int wrapS, int wrapT) {
        int[] textures = new int[count];
        glGenTextures(count, textures, 0);
        for (int texture : textures) {
            // glTexParameteri acts on the bound texture, so each one is bound first; the last one
            // stays bound.
            glBindTexture(target, texture);
            glTexParameteri(target, GL_TEXTURE_MIN_FILTER, minFilter);
            glTexParameteri(target, GL_TEXTURE_MAG_FILTER, magFilter);
            glTexParameteri(target, GL_TEXTURE_WRAP_S, wrapS);
            glTexParameteri(target, GL_TEXTURE_WRAP_T, wrapT);
        }
        return textures;
    }

    public static int createTexture(Bitmap bitmap, int minFilter, int magFilter, int wrapS, int wrapT) {
        int texture = createTextures(GL_TEXTURE_2D, 1, minFilter, magFilter, wrapS, wrapT)[0];
        // Uploads into the texture that createTextures left bound, as mip level 0.
        GLUtils.texImage2D(GL_TEXTURE_2D, 0, bitmap, 0);
        return texture;
    }
}
