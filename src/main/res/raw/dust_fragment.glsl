precision mediump float;
uniform sampler2D uTexture;
uniform float uTime;
varying vec2 vTexCoord;
float noise(vec2 p) { return fract(sin(dot(floor(p * 96.0), vec2(12.9898, 78.233))) * 43758.5453); }
void main() {
    vec4 color = texture2D(uTexture, vTexCoord);
    if (noise(vTexCoord) < uTime * 1.2 - vTexCoord.x * 0.2) discard;
    gl_FragColor = color * (1.0 - uTime);
}
