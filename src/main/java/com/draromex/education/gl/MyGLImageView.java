/*
 * Runs a filter over a still Bitmap, showing the result in the view and also keeping it as a new
 * Bitmap. setBitmap stores the input and requests a render. onDrawFrame uploads the input as a
 * texture and draws it once into an offscreen framebuffer the size of the bitmap. It reads those
 * pixels into finalBitmap, then draws again to the view at the size saved by onSurfaceChanged.
 * draw is the pass used both times, and it takes the public filter fields as uniforms, so a
 * changed field takes effect only at the next render.
 */
package com.draromex.education.gl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

import com.zhicheng.lofi.R;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import texture.TextureUtils;

import util.DateUtils;

import static android.opengl.GLES20.*;

/**
 * inputTextureId is created from inputBitmap in each onDrawFrame and deleted at its end, so the
 * bitmap is uploaded again on every render. viewWidth and viewHeight keep the view size so the
 * viewport can be restored after the offscreen pass.
 */
public class MyGLImageView extends GLSurfaceView implements GLSurfaceView.Renderer {

  private static final String TAG = MyGLImageView.class.getSimpleName();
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
  //查找表纹理id
  private int lookupTextureId;

  //视图宽度
  private int viewWidth;
  //视图高度
  private int viewHeight;
  //输入的纹理id
  private int inputTextureId;
  //输入的位图
  private Bitmap inputBitmap;
  //结果的位图
  private Bitmap finalBitmap;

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

  public MyGLImageView(Context context) {

    this(context, null);
  }

  public MyGLImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  /**
   * setEGLContextClientVersion must precede setRenderer, and setRenderMode is only valid after it.
   * With dirty-only rendering, setBitmap's requestRender is what starts processing.
   */
  private void init() {
    //配置版本
    setEGLContextClientVersion(2);
    //设置渲染对象
    setRenderer(this);
    //设置手动调用刷新
    setRenderMode(RENDERMODE_WHEN_DIRTY);
  }

  //获取处理后的图片
  public Bitmap getFinalBitmap() {

    // Written on the GL thread and null until the first render with a bitmap. The returned Bitmap
    // is recycled when the next render replaces it, so a caller must finish with it or copy it
    // before then.
    return finalBitmap;
  }

  // OpenGL ES 回调接口
  @Override
  public void onDrawFrame(GL10 gl) {
    // Without an input nothing is drawn, and finalBitmap keeps its previous value.
    if (inputBitmap == null) {
      return;
    }
    //获取位图宽高
    final int bitmapWidth = inputBitmap.getWidth();
    // The offscreen texture, the viewport and the readback all use the bitmap size. For a 1080 ×
    // 720 bitmap, the IntBuffer holds 777,600 ints, one 4-byte RGBA pixel each, and glReadPixels
    // fills it from the offscreen framebuffer because that is the one bound.
    final int bitmapHeight = inputBitmap.getHeight();
    //创建帧缓冲区id
    final int[] fbo = new int[1];
    //创建一个帧缓冲区对象
    GLES20.glGenFramebuffers(1, fbo, 0);
    //创建纹理id
    final int[] tex = new int[1];
    //创建一个纹理对象
    GLES20.glGenTextures(1, tex, 0);
    //绑定纹理
    glBindTexture(GL_TEXTURE_2D, tex[0]);
    //创建帧缓冲区纹理
    glTexImage2D(GL_TEXTURE_2D, 0, GL_RGBA, bitmapWidth, bitmapHeight, 0, GL_RGBA, GL_UNSIGNED_BYTE, null);
    //设置纹理参数
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR);
    //设置纹理参数，使用线性插值算法进行缩放
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR);
    //设置纹理参数，当纹理坐标超出0-1范围时，使用最近的边界颜色进行填充
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE);
    //设置纹理参数，当纹理坐标超出0-1范围时，使用最近的边界颜色进行填充
    glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE);
    //绑定帧缓冲区
    GLES20.glBindFramebuffer(GL_FRAMEBUFFER, fbo[0]);
    //绑定帧缓冲区纹理
    GLES20.glFramebufferTexture2D(GL_FRAMEBUFFER, GL_COLOR_ATTACHMENT0, GL_TEXTURE_2D, tex[0], 0);
    //获取输入位图纹理
    inputTextureId = TextureUtils.createTexture(inputBitmap, GL_LINEAR, GL_LINEAR, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);
    //设置视口
    GLES20.glViewport(0, 0, bitmapWidth, bitmapHeight);
    //绘制图像
    draw();
    //创建一个新的 IntBuffer 对象来存放像素数据
    final IntBuffer buffer = IntBuffer.allocate(bitmapWidth * bitmapHeight);
    //读取像素数据
    GLES20.glReadPixels(0, 0, bitmapWidth, bitmapHeight, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buffer);
    //释放旧的结果位图
    if (finalBitmap != null && !finalBitmap.isRecycled()) {
      //释放位图
      finalBitmap.recycle();
    }
    //创建一个新的Bitmap对象来存放处理后的图像
    finalBitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, Bitmap.Config.ARGB_8888);
    //将像素数据复制到Bitmap对象中
    finalBitmap.copyPixelsFromBuffer(IntBuffer.wrap(buffer.array()));
    //删除帧缓冲区
    GLES20.glDeleteFramebuffers(1, fbo, 0);
    //删除纹理
    GLES20.glDeleteTextures(1, tex, 0);
    //恢复视口
    GLES20.glViewport(0, 0, viewWidth, viewHeight);
    //绘制图像
    draw();
    //删除输入位图纹理
    GLES20.glDeleteTextures(1, new int[]{inputTextureId}, 0);
  }

  /**
   * The size is saved because onDrawFrame switches the viewport to the bitmap size for the
   * offscreen pass and must set it back before drawing to the view.
   */
  @Override
  public void onSurfaceChanged(GL10 gl, int width, int height) {
    //设置视口
    GLES20.glViewport(0, 0, width, height);
    //视图宽度
    viewWidth = width;
    //视图高度
    viewHeight = height;
  }

  /**
   * The buffers and program are set up the same way as in the camera view, from image_vertex and
   * image_fragment, but no external texture is made. Only the lookup texture is created here; the
   * input texture is made in each onDrawFrame.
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
    final String vertexString = DateUtils.readRawText(getContext(), R.raw.image_vertex);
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
      // Raised on the GL thread with the compiler's info log for image_vertex.
      throw new IllegalStateException("编译顶点着色器失败 = " + glGetShaderInfoLog(vertexShader));
    }
    //获取片段着色器源代码
    final String fragmentString = DateUtils.readRawText(getContext(), R.raw.image_fragment);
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
      // The status array is reused from the compile checks, and a link failure carries the program
      // info log.
      throw new IllegalStateException("着色器程序连接失败 = " + glGetProgramInfoLog(program));
    }
    //删除着色器
    glDeleteShader(vertexShader);
    // The shaders are only flagged for deletion and stay attached to the linked program.
    glDeleteShader(fragmentShader);
    //创建查找表纹理
    lookupTextureId = TextureUtils.createTexture(BitmapFactory.decodeResource(getResources(), R.mipmap.opengl_lookup_amatorka), GL_LINEAR, GL_LINEAR, GL_CLAMP_TO_EDGE, GL_CLAMP_TO_EDGE);
  }

  /**
   * Draws into whatever framebuffer is bound, at the current viewport. onDrawFrame calls it twice:
   * first with the offscreen framebuffer bound, then after that framebuffer is deleted, which
   * returns the binding to the default framebuffer so the second pass reaches the view. Each call
   * binds inputTextureId to unit 0 and the lookup texture to unit 1, and looks up the uniform
   * locations again.
   */
  private void draw() {
    //使用着色器程序
    glUseProgram(program);
    //获取顶点位置属性
    final int position = glGetAttribLocation(program, "vPosition");
    //获取纹理坐标属性
    final int coord = glGetAttribLocation(program, "inputTextureCoordinate");
    //获取纹理采样器句柄
    final int texture = glGetUniformLocation(program, "inputImageTexture");
    //获取查找表纹理 sampler 句柄
    final int lookup = glGetUniformLocation(program, "inputImageTexture2");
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
    //绑定输入的纹理id
    glBindTexture(GL_TEXTURE_2D, inputTextureId);
    //设置纹理采样器为输入的纹理id
    glUniform1i(texture, 0);
    // 激活纹理1
    glActiveTexture(GL_TEXTURE1);
    //绑定查找表纹理
    glBindTexture(GL_TEXTURE_2D, lookupTextureId);
    //设置纹理采样器为查找表纹理
    glUniform1i(lookup, 1);
    //绘制
    glDrawArrays(GL_TRIANGLE_STRIP, 0, 4);
    //关闭顶点属性数组
    glDisableVertexAttribArray(position);
    //关闭纹理坐标属性数组
    glDisableVertexAttribArray(coord);
  }

  //设置位图
  public void setBitmap(final Bitmap bitmap) {
    // Only the reference is stored. The bitmap is read on the GL thread at the next onDrawFrame
    // and again on every later render, so it must not be recycled while it is set.
    inputBitmap = bitmap;
    // Each call redoes the offscreen pass and replaces finalBitmap, recycling the previous one.
    requestRender();
  }

}
