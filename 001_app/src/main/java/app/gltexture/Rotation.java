package app.gltexture;

/**
 * The texture coordinates that draw a texture on the standard quad turned by 0, 90, 180 or 270
 * degrees.
 */
public enum Rotation {
    NORMAL(new float[]{0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f}),
    ROTATION_90(new float[]{1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f}),
    ROTATION_180(new float[]{1f, 0f, 0f, 0f, 1f, 1f, 0f, 1f}),
    ROTATION_270(new float[]{0f, 0f, 0f, 1f, 1f, 0f, 1f, 1f});

    private final float[] textureCoordinates;

    Rotation(float[] textureCoordinates) {
        this.textureCoordinates = textureCoordinates;
    }

    public float[] getTextureCoordinates() {
        return textureCoordinates.clone();
    }
}
