/*
 * Draws the map's Android view layers as a single textured quad with OpenGL. Each frame the layers
 * arrive as a Picture, which is rasterised into an ARGB_8888 bitmap, uploaded as a texture and
 * drawn with blending over what is already in the framebuffer. The bitmap, its canvas and its
 * texture are held in cachedPicture and reused while the picture size stays the same. A size
 * change retires the old CachedTexture and builds a new one.
 */
package com.pelvirel.maplayr.androidLayer

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Picture
import android.graphics.PorterDuff
import android.opengl.GLES20.GL_FLOAT
import android.opengl.GLES20.GL_ONE
import android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA
import android.opengl.GLES20.GL_TEXTURE0
import android.opengl.GLES20.GL_TEXTURE_2D
import android.opengl.GLES20.GL_TRIANGLES
import android.opengl.GLES20.GL_UNSIGNED_SHORT
import android.opengl.GLES20.glActiveTexture
import android.opengl.GLES20.glBindTexture
import android.opengl.GLES20.glDisableVertexAttribArray
import android.opengl.GLES20.glDrawElements
import android.opengl.GLES20.glEnableVertexAttribArray
import android.opengl.GLES20.glVertexAttribPointer
import android.util.Log
import com.pelvirel.maplayr.model.opengl.data.Mesh
import com.pelvirel.maplayr.model.opengl.garbage.Garbagable
import com.pelvirel.maplayr.model.opengl.garbage.GarbageCollector
import com.pelvirel.maplayr.model.opengl.shader.CompileShaderException
import com.pelvirel.maplayr.model.opengl.shader.CreateProgramException
import com.pelvirel.maplayr.model.opengl.shader.CreateShaderException
import com.pelvirel.maplayr.model.opengl.shader.LinkProgramException
import com.pelvirel.maplayr.model.opengl.shader.MapLayerShader
import com.pelvirel.maplayr.model.opengl.shader.ValidateProgramException
import com.pelvirel.maplayr.model.opengl.utility.OpenGLUtils
import com.pelvirel.maplayr.model.utils.UnsyncronizedLazy
import com.pelvirel.maplayr.openGLLayer.MapGLRenderer

class MapLayersRenderer(
    private val garbageCollector: GarbageCollector,
    context: Context
) {

    /**
     * mapLayerShader is read through shaderLazy, which is built with a ShaderInitializer for this
     * context.
     */
    private val shaderLazy = UnsyncronizedLazy<MapLayersRenderer, MapLayerShader>(ShaderInitializer(context))
    private val mapLayerShader by shaderLazy
    private val positionSize = 2
    private val textureCoordSize = 2
    /**
     * Each vertex is 2 position floats followed by 2 texture floats: (2 + 2) * 4 = 16 bytes, with
     * texture coordinates starting at byte 2 * 4 = 8.
     */
    private val vertexStride = (positionSize + textureCoordSize) * Float.SIZE_BYTES
    /**
     * The four corners sit at ±1, with texture y running opposite to position y so bitmap row 0
     * (texture y 0) lands on the y = 1 edge; indices 0,1,2 and 0,2,3 split the quad into two
     * triangles.
     */
    private val quadMesh = Mesh(
        garbageCollector,
        vertexData = floatArrayOf(
            //bindX, bindY, textureX, textureY
            -1F, 1F, 0F, 0F,
            -1F, -1F, 0F, 1F,
            1F, -1F, 1F, 1F,
            1F, 1F, 1F, 0F
        ),
        indexData = shortArrayOf(
            0, 1, 2,
            0, 2, 3
        )
    )

    /**
     * Holds the bitmap, canvas and texture from the last frame; it is replaced whenever the
     * picture's width or height differs.
     */
    var cachedPicture: CachedTexture? = null

    fun onDrawFrame(mapLayersPicture: Picture) {

        with(mapLayerShader) {

            enable()

            quadMesh.bind()
            glEnableVertexAttribArray(aPositionLocation)
            glVertexAttribPointer(aPositionLocation, positionSize, GL_FLOAT, false, vertexStride, 0)
            glEnableVertexAttribArray(aTextureCoordinateLocation)
            glVertexAttribPointer(
                aTextureCoordinateLocation,
                textureCoordSize,
                GL_FLOAT,
                false,
                vertexStride,
                positionSize * Float.SIZE_BYTES
            )

            // The sampler reads texture unit 0, which is why unit 0 is made active before the
            // texture is bound.
            mapLayerShader.setUniform1i(uTextureLocation, 0)

            glActiveTexture(GL_TEXTURE0)

            // The reuse path runs only when a cache exists and matches the picture's size, e.g.
            // 1080x1920 both times; a rotation to 1920x1080 falls through to the rebuild below, as
            // does the first frame with no cache.
            val textureId = cachedPicture?.takeIf { cachedPicture ->
                cachedPicture.width == mapLayersPicture.width && cachedPicture.height == mapLayersPicture.height
            }?.run {

                canvas.run {

                    // Clearing to transparent first stops pixels from the previous frame showing
                    // through where the new picture draws nothing.
                    drawColor(0x00000000, PorterDuff.Mode.CLEAR)
                    mapLayersPicture.draw(this)

                }

                OpenGLUtils.reloadTextureFromBitmap(
                    this.textureId,
                    bitmap
                )

                this.textureId

            } ?: run {

                // The old cache, if any, is marked ready for garbage collection before being
                // replaced; its collectGarbage deletes the texture and recycles the bitmap.
                cachedPicture?.readyForGarbageCollection()

                val bitmap = Bitmap.createBitmap(
                    mapLayersPicture.width,
                    mapLayersPicture.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)

                mapLayersPicture.draw(canvas)

                val textureId = OpenGLUtils.loadTextureFromBitmap(bitmap)

                cachedPicture = CachedTexture(
                    garbageCollector,
                    mapLayersPicture.width,
                    mapLayersPicture.height,
                    textureId,
                    bitmap,
                    canvas
                )

                textureId

            }

            glBindTexture(GL_TEXTURE_2D, textureId)

            // GL_ONE for the source treats the texture colours as already multiplied by alpha, as
            // Canvas-drawn ARGB_8888 bitmaps are by default.
            MapGLRenderer.withGlBlendFunc(GL_ONE, GL_ONE_MINUS_SRC_ALPHA) {

                glDrawElements(
                    GL_TRIANGLES,
                    quadMesh.getIndexArraySize(),
                    GL_UNSIGNED_SHORT,
                    0
                )

            }

            // Unbinding the texture, disabling both attribute arrays and unbinding the mesh leaves
            // that GL state clear for later draws in the frame.
            glBindTexture(GL_TEXTURE_2D, 0)

            glDisableVertexAttribArray(aPositionLocation)
            glDisableVertexAttribArray(aTextureCoordinateLocation)
            quadMesh.unbind()

        }

    }

    class ShaderInitializer(
        private val context: Context
    ) : () -> MapLayerShader {

        /**
         * The five shader and program exceptions are logged with their message before being
         * rethrown; any other exception is rethrown without logging, so a failed MapLayerShader
         * always propagates.
         */
        override operator fun invoke(): MapLayerShader {

            return try {

                MapLayerShader(context)

            } catch (e: Exception) {

                when (e) {

                    is CreateShaderException, is CompileShaderException, is CreateProgramException, is LinkProgramException, is ValidateProgramException -> {

                        Log.e("MapSDKLocationMarker", "${e.message}")
                        throw e

                    }

                    else -> throw e

                }

            }

        }

    }

    /**
     * width and height decide reuse in onDrawFrame; canvas draws into bitmap, whose pixels are
     * reloaded into textureId.
     */
    class CachedTexture(
        garbageCollector: GarbageCollector,
        val width: Int,
        val height: Int,
        val textureId: Int,
        val bitmap: Bitmap,
        val canvas: Canvas
    ) : Garbagable(garbageCollector) {

        /**
         * Frees both the GL texture and the bitmap memory, so nothing may be drawn from this cache
         * afterwards.
         */
        override fun collectGarbage() {

            OpenGLUtils.deleteTextures(intArrayOf(textureId))
            bitmap.recycle()

        }

    }

}
