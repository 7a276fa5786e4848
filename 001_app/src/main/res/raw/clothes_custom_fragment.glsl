precision mediump float;
varying highp vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
uniform sampler2D shaderMask;

void main() {
    vec4 color = texture2D(inputImageTexture, textureCoordinate);
    float mask = texture2D(shaderMask, textureCoordinate).a;
    gl_FragColor = vec4(color.rgb, color.a * mask);
}
