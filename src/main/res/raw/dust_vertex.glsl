attribute vec2 aPosition;
attribute vec2 aTexCoord;
uniform vec4 uRect;
uniform float uTime;
varying vec2 vTexCoord;
void main() {
    vec2 p = uRect.xy + aPosition * uRect.zw;
    p.y += uTime * 0.3 * aPosition.x;
    gl_Position = vec4(p, 0.0, 1.0);
    vTexCoord = aTexCoord;
}
