/*
 * Compiles GLES 2.0 shaders from source text or a raw resource and links a vertex and a fragment
 * shader into a program. Each method returns 0 on failure and deletes any object it had created,
 * so callers must test the result for 0 before use.
 */
package app.dordanix.alexyuzefovich.dusteffect.utils;

import android.content.Context;
import android.opengl.GLES20;
import android.util.Log;

public class ShaderUtils {
   public static int createProgram(int vertexShaderId, int fragmentShaderId) {
      int programId = GLES20.glCreateProgram();

      if (programId == 0) {
         return 0;
      }

      GLES20.glAttachShader(programId, vertexShaderId);
      GLES20.glAttachShader(programId, fragmentShaderId);
      // The two shaders stay attached and are neither detached nor deleted here, so the caller
      // keeps ownership of them.
      GLES20.glLinkProgram(programId);

      final int[] linkStatus = new int[1];
      GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0);

      if (linkStatus[0] == 0) {
         // Erroneous case
         GLES20.glDeleteProgram(programId);
         return 0;
      }

      return programId;
   }

   public static int createShader(Context context, int type, int resId) {
      return createShader(type, FileUtils.readTextFromRaw(context, resId));
   }

   public static int createShader(int type, String shaderCode) {
      int shaderId = GLES20.glCreateShader(type);

      if (shaderId == 0) {
         return 0;
      }

      GLES20.glShaderSource(shaderId, shaderCode);
      GLES20.glCompileShader(shaderId);

      final int[] compileStatus = new int[1];
      GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0);

      if (compileStatus[0] == 0) {
         // The info log is read before glDeleteShader, while the shader name is still valid.
         Log.e("ShaderUtils", "Shader compilation failure. Reason: " + GLES20.glGetShaderInfoLog(shaderId));
         GLES20.glDeleteShader(shaderId);
         return 0;
      }

      return shaderId;
   }
}
