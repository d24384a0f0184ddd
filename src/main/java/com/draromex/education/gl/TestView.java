/*
 * Draws the launcher image across the whole view as a textured quad with OpenGL ES 2.0.
 * onSurfaceCreated builds the buffers, the program from test_vertex and test_fragment, and the
 * texture. onDrawFrame calls draw, which binds the texture on unit 0 and draws a triangle strip.
 * Here the texture coordinates run t from 1 at the bottom vertices to 0 at the top, the reverse of
 * the two filter views.
 */
package com.draromex.education.gl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.zhicheng.lofi.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import texture.TextureUtils;

import util.DateUtils;

import static android.opengl.GLES20.*;

public class TestView extends GLSurfaceView implements GLSurfaceView.Renderer {

  //顶点数据数组
  private static final float VERTICES[] =
      {
          -1.0f, -1.0f,
          1.0f, -1.0f,
          -1.0f, 1.0f,
          1.0f, 1.0f,
      };
  //纹理坐标数组
  private static final float[] TEXTURE_COORDINATES =
      {
          0.0f, 1.0f,
          1.0f, 1.0f,
          0.0f, 0.0f,
          1.0f, 0.0f
      };
  //顶点缓冲区
  private FloatBuffer vertexBuffer;
  //纹理坐标缓冲区
  private FloatBuffer textureCoordBuffer;
  //着色器程序句柄
  private int program;
  //纹理id
  private int textureId;

  public TestView(Context context) {

    this(context, null);
  }

  /**
   * setEGLContextClientVersion must precede setRenderer, and setRenderMode is only valid after it.
   */
  public TestView(Context context, AttributeSet attrs) {
    super(context, attrs);
    //配置版本
    setEGLContextClientVersion(2);
    //设置渲染对象
    setRenderer(this);
    //设置手动调用刷新
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }

  /**
   * No sampler uniform is set here. GLSL sampler uniforms start at 0 after linking, which matches
   * the texture unit 0 activated below. The stride of 8 bytes is two floats per vertex for both
   * attributes.
   */
  private void draw() {
    //使用着色器程序
    glUseProgram(program);
    //获取顶点位置属性
    final int position = glGetAttribLocation(program, "vPosition");
    //获取纹理坐标属性
    final int coord = glGetAttribLocation(program, "inputTextureCoordinate");
    //启动顶点属性数组
    glEnableVertexAttribArray(position);
    //设置顶点属性指针
    glVertexAttribPointer(position, 2, GL_FLOAT, false, 8, vertexBuffer);
    //激活纹理0
    glActiveTexture(GL_TEXTURE0);
    //绑定纹理id
    glBindTexture(GL_TEXTURE_2D, textureId);
    //启动纹理坐标属性数组
    glEnableVertexAttribArray(coord);
    //设置纹理坐标指针
    glVertexAttribPointer(coord, 2, GL_FLOAT, false, 8, textureCoordBuffer);
    //绘制
    glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
    //关闭顶点属性数组
    glDisableVertexAttribArray(position);
    //关闭纹理坐标属性数组
    glDisableVertexAttribArray(coord);
  }

  // OpenGL ES 回调接口
  @Override
  public void onDrawFrame(GL10 gl) {
    // With RENDERMODE_WHEN_DIRTY this runs after the surface is created or resized and on
    // requestRender, not continuously.
    draw();
  }

  /**
   * The quad fills the whole viewport, so the image takes the view's full width and height.
   */
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    //设置视口
    GLES20.glViewport(0, 0, width, height);
  }

  /**
   * Each buffer is 8 floats, or 32 bytes, direct and in native order. position(0) rewinds after
   * put, because glVertexAttribPointer reads from the current position.
   */
  @Override
  public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    //初始化顶点数据
    vertexBuffer = ByteBuffer.allocateDirect(VERTICES.length * 4)
                             .order(ByteOrder.nativeOrder())
                             .asFloatBuffer();
    //将顶点数据放入缓冲区
    vertexBuffer.put(VERTICES);
    //设置顶点数据的开始位置为0
    vertexBuffer.position(0);
    //初始化纹理坐标数据
    textureCoordBuffer = ByteBuffer.allocateDirect(TEXTURE_COORDINATES.length * 4)
                                   .order(ByteOrder.nativeOrder())
                                   .asFloatBuffer();
    //将纹理坐标数据放入缓冲区
    textureCoordBuffer.put(TEXTURE_COORDINATES);
    //设置纹理坐标数据的开始位置为0
    textureCoordBuffer.position(0);
    //获取顶点着色器源代码
    final String vertexString = DateUtils.readRawText(getContext(), R.raw.test_vertex);
    //创建顶点着色器
    final int vertexShader = glCreateShader(GL_VERTEX_SHADER);
    //将顶点着色器源代码加载到OpenGL ES
    glShaderSource(vertexShader, vertexString);
    //编译顶点着色器
    glCompileShader(vertexShader);
    //获取片段着色器源代码
    final String fragmentString = DateUtils.readRawText(getContext(), R.raw.test_fragment);
    //创建片段着色器
    final int fragmentShader = glCreateShader(GL_FRAGMENT_SHADER);
    //将片段着色器源代码加载到OpenGL ES
    glShaderSource(fragmentShader, fragmentString);
    //编译片段着色器
    glCompileShader(fragmentShader);
    //创建着色器程序
    program = glCreateProgram();
    //附加顶点着色器到着色器程序
    glAttachShader(program, vertexShader);
    //附加片段着色器到着色器程序
    glAttachShader(program, fragmentShader);
    //连接着色器程序
    glLinkProgram(program);
    //删除着色器
    glDeleteShader(vertexShader);
    // The shaders stay attached to the linked program after being flagged for deletion. The
    // texture is decoded from R.mipmap.launcher and created with linear filtering and edge
    // clamping.
    glDeleteShader(fragmentShader);
    //生成纹理
    textureId = TextureUtils.createTexture(BitmapFactory.decodeResource(getResources(), R.mipmap.launcher), GL_LINEAR, GL_LINEAR, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);
  }

}
