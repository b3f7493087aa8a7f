// Stand-in for the game's 2D engine (not in this repository): a text entity; it keeps its string and
// takes its size from the font's metrics.
package text;

import shape.Shape;
import label.TextStyle;
import render.GlContext;
import text.wrap.TextMetrics;
import vertex.VertexAttributes;

public class TextLabel extends Shape {
    public static final VertexAttributes DEFAULT_STYLE = new vertex.VertexAttributesBuilder(3)
            .attribute(0, "a_position", 2, 5126, false).attribute(1, "a_color", 4, 5121, true)
            .attribute(3, "a_textureCoordinates", 2, 5126, false).build();

    private final TextMetrics font;
    private final int maxChars;
    private final TextStyle style;
    private CharSequence text;
    private float lineSpacing;

    public TextLabel(float x, float y, TextMetrics font, CharSequence text, int maxChars, TextStyle style, GlContext glContext) {
        super(x, y);
        this.font = font;
        this.maxChars = maxChars;
        this.style = style;
        setText(text);
    }

    public void setText(CharSequence text) {
        this.text = text;
        measure();
    }

    public CharSequence getText() {
        return text;
    }

    public void setLineSpacing(float lineSpacing) {
        this.lineSpacing = lineSpacing;
        measure();
    }

    public float getLineSpacing() {
        return lineSpacing;
    }

    private void measure() {
        String[] lines = text.toString().split("\n", -1);
        float widest = 0;
        for (String line : lines) {
            float lineWidth = 0;
            for (int i = 0; i < line.length(); i++) {
                lineWidth += font.glyph(line.charAt(i)).advance;
            }
            widest = Math.max(widest, lineWidth);
        }
        width = widest;
        height = lines.length * font.getLineHeight() + (lines.length - 1) * lineSpacing;
    }

    @Override
    protected String textLine() {
        return "text \"" + text.toString().replace("\n", "\\n") + "\"";
    }
}
