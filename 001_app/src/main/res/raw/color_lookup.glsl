precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D lookupTexture;
uniform lowp float intensity;
uniform float lookupDimension;

void main() {
    highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);
    float cells = sqrt(lookupDimension);
    float maxIndex = lookupDimension - 1.0;
    highp float blueColor = textureColor.b * maxIndex;

    highp vec2 quad1;
    quad1.y = floor(floor(blueColor) / cells);
    quad1.x = floor(blueColor) - (quad1.y * cells);
    highp vec2 quad2;
    quad2.y = floor(ceil(blueColor) / cells);
    quad2.x = ceil(blueColor) - (quad2.y * cells);

    float cellSize = 1.0 / cells;
    float texel = 1.0 / (cells * lookupDimension);
    highp vec2 texPos1;
    texPos1.x = (quad1.x * cellSize) + 0.5 * texel + ((cellSize - texel) * textureColor.r);
    texPos1.y = (quad1.y * cellSize) + 0.5 * texel + ((cellSize - texel) * textureColor.g);
    highp vec2 texPos2;
    texPos2.x = (quad2.x * cellSize) + 0.5 * texel + ((cellSize - texel) * textureColor.r);
    texPos2.y = (quad2.y * cellSize) + 0.5 * texel + ((cellSize - texel) * textureColor.g);

    lowp vec4 newColor1 = texture2D(lookupTexture, texPos1);
    lowp vec4 newColor2 = texture2D(lookupTexture, texPos2);
    lowp vec4 newColor = mix(newColor1, newColor2, fract(blueColor));
    gl_FragColor = mix(textureColor, vec4(newColor.rgb, textureColor.w), intensity);
}
