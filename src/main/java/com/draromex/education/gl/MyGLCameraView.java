/*
 * Shows the CameraX preview through OpenGL ES 2.0 with a filter applied in a fragment shader.
 * onSurfaceCreated runs on the GL thread and builds the quad buffers, the shader program, an
 * external OES texture with a SurfaceTexture bound to it, and a lookup texture. onSurfaceRequested
 * wraps that SurfaceTexture in a Surface for CameraX, so onSurfaceCreated must have run first.
 * Each camera frame fires onFrameAvailable, which asks for one render. onDrawFrame then latches
 * the newest frame and draws it on a quad that covers the view, with the lookup texture and the
 * public filter fields as shader inputs.
 */
package com.draromex.education.gl;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.SurfaceTexture;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.zhicheng.lofi.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import texture.TextureUtils;

import util.DateUtils;

import static android.opengl.GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
import static android.opengl.GLES20.*;

/**
 * One object is the renderer, the frame listener and the CameraX surface provider, so all three
 * callbacks share the fields below. In onDrawFrame the camera frame is bound on texture unit 0 to
 * GL_TEXTURE_EXTERNAL_OES and the lookup texture on unit 1 to GL_TEXTURE_2D. The SurfaceTexture
 * matrix is fetched again each frame and sent as vMatrix. The public filter fields are read there
 * on the GL thread, so a new value shows up with the next camera frame.
 */
public class MyGLCameraView extends GLSurfaceView
  implements GLSurfaceView.Renderer, SurfaceTexture.OnFrameAvailableListener, Preview.SurfaceProvider {

  private static final String TAG = MyGLCameraView.class.getSimpleName();
  //顶点数据数组
  private static final float VERTICES[] =
      {
          -1.0f, -1.0f,
          1.0f, -1.0f,
          -1.0f, 1.0f,
          1.0f, 1.0f
      };
  //纹理坐标数组
  private static final float[] TEXTURE_COORDINATES =
      {
          0.0f, 0.0f,
          1.0f, 0.0f,
          0.0f, 1.0f,
          1.0f, 1.0f
      };
  //顶点缓冲区
  private FloatBuffer vertexBuffer;
  //纹理坐标缓冲区
  private FloatBuffer textureCoordBuffer;
  //着色器程序句柄
  private int program;
  //SurfaceTexture用于获取相机数据
  private SurfaceTexture surfaceTexture;
  //相机纹理id
  private int cameraTextureId;
  //变换矩阵
  private final float[] transformMatrix = new float[16];

  //查找表纹理id
  private int lookupTextureId;

  //滤镜类型
  public int filterType;
  //曝光值
  public float exposure;
  //暗角值
  public float vignette;
  //色温值
  public float temperature;
  //噪点值
  public float noise;
  //模糊值
  public float blur;

  public MyGLCameraView(Context context) {

    this(context, null);
  }

  public MyGLCameraView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * Order matters: setEGLContextClientVersion must come before setRenderer, and setRenderMode is
   * only valid after it. RENDERMODE_WHEN_DIRTY means frames are drawn only on requestRender or
   * when the surface is created or changes.
   */
  private void init() {
    //配置版本
    setEGLContextClientVersion(2);
    //设置渲染对象
    setRenderer(this);
    //设置手动调用刷新
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }

  /**
   * Called once CameraX reports the outcome of the surface request. Whatever the result, the
   * Surface wrapper is released, while the SurfaceTexture it wraps is kept for later use.
   */
  private static void releaseSurface(Surface surface, SurfaceRequest.Result result) {

    surface.release();
  }

  // OpenGL ES 回调接口
  @Override
  public void onDrawFrame(GL10 gl) {
    //更新获取到相机数据
    surfaceTexture.updateTexImage();
    //获取变换矩阵
    surfaceTexture.getTransformMatrix(transformMatrix);
    //使用着色器程序
    glUseProgram(program);
    //获取顶点位置属性
    final int position = glGetAttribLocation(program, "vPosition");
    //获取纹理坐标属性
    final int coord = glGetAttribLocation(program, "inputTextureCoordinate");
    //获取变换矩阵
    final int matrix = glGetUniformLocation(program, "vMatrix");
    //获取相机纹理 sampler 句柄
    final int image = glGetUniformLocation(program, "imageExternal");
    //获取查找表纹理 sampler 句柄
    final int texture = glGetUniformLocation(program, "inputImageTexture2");
    //获取滤镜类型
    final int type = glGetUniformLocation(program, "type");
    //获取曝光
    final int exposure = glGetUniformLocation(program, "exposure");
    //获取暗角
    final int vignette = glGetUniformLocation(program, "vignette");
    //获取色温
    final int temperature = glGetUniformLocation(program, "temperature");
    //获取噪点
    final int noise = glGetUniformLocation(program, "noise");
    //获取模糊
    final int blur = glGetUniformLocation(program, "blur");
    //启动顶点属性数组
    glEnableVertexAttribArray(position);
    //设置顶点属性指针
    glVertexAttribPointer(position, 2, GL_FLOAT, false, 8, vertexBuffer);
    //启动纹理坐标属性数组
    glEnableVertexAttribArray(coord);
    //设置纹理坐标指针
    glVertexAttribPointer(coord, 2, GL_FLOAT, false, 8, textureCoordBuffer);
    //设置滤镜类型
    glUniform1i(type, filterType);
    //设置曝光值
    glUniform1f(exposure, this.exposure);
    //设置暗角值
    glUniform1f(vignette, this.vignette);
    //设置色温值
    glUniform1f(temperature, this.temperature);
    //设置噪点值
    glUniform1f(noise, this.noise);
    //设置模糊值
    glUniform1f(blur, this.blur);
    //激活纹理0
    glActiveTexture(GL_TEXTURE0);
    //绑定相机纹理到纹理单元
    glBindTexture(GL_TEXTURE_EXTERNAL_OES, cameraTextureId);
    //设置纹理采样器为相机纹理
    glUniform1i(image, 0);
    //激活纹理1
    glActiveTexture(GL_TEXTURE1);
    //绑定查找表纹理到纹理单元
    glBindTexture(GL_TEXTURE_2D, lookupTextureId);
    //设置纹理采样器为查找表纹理
    glUniform1i(texture, 1);
    //设置变换矩阵
    glUniformMatrix4fv(matrix, 1, false, transformMatrix, 0);
    //绘制矩形
    glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
    //关闭顶点属性数组
    glDisableVertexAttribArray(position);
    //关闭纹理坐标属性数组
    glDisableVertexAttribArray(coord);
  }

  //可用帧回调方法
  @Override
  public void onFrameAvailable(SurfaceTexture surfaceTexture) {
    // Frames may arrive on a thread other than the GL thread, so no GL work happens here.
    // requestRender schedules one onDrawFrame, where updateTexImage latches the frame with the
    // context current; this callback is what keeps the preview moving.
    requestRender();
  }

  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    // The quad spans the whole viewport, so the drawn image takes the view's full width and
    // height.
    glViewport(0, 0, width, height);
  }

  /**
   * Each buffer holds 8 floats, 8 × 4 = 32 bytes, direct and in native order as
   * glVertexAttribPointer needs. put leaves the position at 8, and position(0) rewinds it because
   * the pointer reads from the current position. The vertices run bottom-left, bottom-right,
   * top-left, top-right, which GL_TRIANGLE_STRIP turns into two triangles; a stride of 8 bytes is
   * two floats per vertex.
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
    final String vertexString = DateUtils.readRawText(getContext(), R.raw.camera_vertex);
    //创建顶点着色器
    final int vertexShader = glCreateShader(GL_VERTEX_SHADER);
    //将顶点着色器源代码加载到OpenGL ES
    glShaderSource(vertexShader, vertexString);
    //编译顶点着色器
    glCompileShader(vertexShader);
    //状态结果数组
    final int[] status = new int[1];
    //获取顶点着色器编译状态
    glGetShaderiv(vertexShader, GL_COMPILE_STATUS, status, 0);
    //检查编译状态
    if (status[0] != GL_TRUE) {
      // Raised on the GL thread with the compiler's info log, so a bad camera_vertex source is
      // reported with its error message.
      throw new IllegalStateException("编译顶点着色器失败 = " + glGetShaderInfoLog(vertexShader));
    }
    //获取片段着色器源代码
    final String fragmentString = DateUtils.readRawText(getContext(), R.raw.camera_fragment);
    //创建片段着色器
    final int fragmentShader = glCreateShader(GL_FRAGMENT_SHADER);
    //将片段着色器源代码加载到OpenGL ES
    glShaderSource(fragmentShader, fragmentString);
    //编译片段着色器
    glCompileShader(fragmentShader);
    //获取片段着色器编译状态
    glGetShaderiv(fragmentShader, GL_COMPILE_STATUS, status, 0);
    //检查编译状态
    if (status[0] != GL_TRUE) {
      throw new IllegalStateException("编译片段着色器失败 = " + glGetShaderInfoLog(fragmentShader));
    }
    //创建着色器程序
    program = glCreateProgram();
    //附加顶点着色器到着色器程序
    glAttachShader(program, vertexShader);
    //附加片段着色器到着色器程序
    glAttachShader(program, fragmentShader);
    //连接着色器程序
    glLinkProgram(program);
    //获取连接状态
    glGetProgramiv(program, GL_LINK_STATUS, status, 0);
    //检查连接状态
    if (status[0] != GL_TRUE) {
      throw new IllegalStateException("着色器程序连接失败 = " + glGetProgramInfoLog(program));
    }
    //删除着色器
    glDeleteShader(vertexShader);
    // Deleting after a successful link only flags the shaders. They stay attached, and the program
    // keeps working until the program itself is deleted.
    glDeleteShader(fragmentShader);
    //相机纹理设置为外部纹理
    cameraTextureId = TextureUtils.createTextures(GL_TEXTURE_EXTERNAL_OES, 1,
      GL_LINEAR, GL_LINEAR,
      GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE)[0];
    //以相机纹理 id 的值创建一个 SurfaceTexture 对象
    surfaceTexture = new SurfaceTexture(cameraTextureId);
    //设置可用帧回调
    surfaceTexture.setOnFrameAvailableListener(this);
    //创建查找表纹理
    lookupTextureId = TextureUtils.createTexture(BitmapFactory.decodeResource(getResources(), R.mipmap.opengl_lookup_amatorka), GL_LINEAR, GL_LINEAR, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);
  }

  // CameraX Preview 回调接口
  @Override
  public void onSurfaceRequested(@NonNull SurfaceRequest request) {
    //创建一个 Surface 对象
    final Surface surface = new Surface(surfaceTexture);
    //获取请求的分辨率
    final Size resolution = request.getResolution();
    //设置默认缓冲区大小
    surfaceTexture.setDefaultBufferSize(resolution.getWidth(), resolution.getHeight());
    //提供 Surface 对象给 CameraX
    final ExecutorService executor = Executors.newSingleThreadExecutor();
    // The SurfaceTexture buffer size was first set to the requested resolution, so camera frames
    // arrive at that size. Each request gets its own single-thread executor, on which CameraX runs
    // the result callback. Shutting it down after the Surface is released lets that thread end.
    request.provideSurface(surface, executor, result -> {
      releaseSurface(surface, result);
      executor.shutdown();
    });
  }

}
