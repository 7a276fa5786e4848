package app.avatar2;

/**
 * One part of an avatar template, as the template config gives it: the unit type, its place
 * (x, y, angle) and scale, the vision and state of the part, and the style, color and resource it
 * is drawn with.
 */
public class PreviewTemplateItem {
    private String unitType = "";
    private float scale;
    private float scaleX;
    private float scaleY;
    private float x;
    private float y;
    private float angle;
    private String unitVision;
    private String unitState = "default";
    private int unitStyleId = -1;
    private int unitColorId = -1;
    private String resourceName;

    public String getUnitType() { return unitType; }
    public void setUnitType(String unitType) { this.unitType = unitType; }
    public float getScale() { return scale; }
    public void setScale(float scale) { this.scale = scale; }
    public float getScaleX() { return scaleX; }
    public void setScaleX(float scaleX) { this.scaleX = scaleX; }
    public float getScaleY() { return scaleY; }
    public void setScaleY(float scaleY) { this.scaleY = scaleY; }
    public float getX() { return x; }
    public void setX(float x) { this.x = x; }
    public float getY() { return y; }
    public void setY(float y) { this.y = y; }
    public float getAngle() { return angle; }
    public void setAngle(float angle) { this.angle = angle; }
    public String getUnitVision() { return unitVision; }
    public void setUnitVision(String unitVision) { this.unitVision = unitVision; }
    public String getUnitState() { return unitState; }
    public void setUnitState(String unitState) { this.unitState = unitState; }
    public int getUnitStyleId() { return unitStyleId; }
    public void setUnitStyleId(int unitStyleId) { this.unitStyleId = unitStyleId; }
    public int getUnitColorId() { return unitColorId; }
    public void setUnitColorId(int unitColorId) { this.unitColorId = unitColorId; }
    public String getResourceName() { return resourceName; }
    public void setResourceName(String resourceName) { this.resourceName = resourceName; }

    private float width;
    private float height;
    private float padding;
    private String label;

    /** The part's box in the template, its inner padding and the label drawn for it. */
    public float getWidth() { return width; }
    public void setWidth(float width) { this.width = width; }
    public float getHeight() { return height; }
    public void setHeight(float height) { this.height = height; }
    public float getPadding() { return padding; }
    public void setPadding(float padding) { this.padding = padding; }
    public String getLabel() { return label; }
    public void setLabel(String label) { this.label = label; }

    /** x, y and angle under the names the preview code uses. */
    public float getOffsetX() { return x; }
    public void setOffsetX(float offsetX) { this.x = offsetX; }
    public float getOffsetY() { return y; }
    public void setOffsetY(float offsetY) { this.y = offsetY; }
    public float getRotation() { return angle; }
    public void setRotation(float rotation) { this.angle = rotation; }
}
