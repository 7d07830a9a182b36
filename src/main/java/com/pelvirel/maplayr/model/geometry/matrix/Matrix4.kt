/*
 * Represents a 4x4 float matrix for 3D transforms. The values are stored column-major in a
 * 16-element array so they can go straight to android.opengl.Matrix. The companion builds common
 * matrices: identity, zeros, rotation, translation, scale and a perspective projection that
 * accounts for a safe area, via a private frustum builder. Instance operators read elements,
 * multiply, invert and combine matrices element by element. Each operator that yields a matrix
 * fills a new array rather than writing into an existing one.
 */
package com.pelvirel.maplayr.model.geometry.matrix

import android.graphics.Rect
import android.opengl.Matrix
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import com.pelvirel.maplayr.model.geometry.vector.Vector3
import com.pelvirel.maplayr.model.geometry.vector.Vector4
import java.util.Arrays
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.tan

/**
 * equals and hashCode are overridden below because the data class defaults would compare the array
 * by reference, not by content.
 */
data class Matrix4(val matrixData: FloatArray = FloatArray(16)){

    init {
        // Every factory ends in this primary constructor, so this check covers all paths and any
        // Matrix4 holds exactly 16 floats.
        if (matrixData.size != 16) {
            throw Matrix4ArraySizeException(matrixData.size)
        }
    }

    companion object{
        val identity = Matrix4(
            1f, 0f, 0f, 0f,
            0f, 1f, 0f, 0f,
            0f, 0f, 1f, 0f,
            0f, 0f, 0f, 1f
        )

        val zeros = Matrix4(
            0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f,
            0f, 0f, 0f, 0f
        )

        operator fun invoke(initialValue: Float) = Matrix4(
            FloatArray(16){initialValue}
        )

        /**
         * Values are given column by column, so the first four form column 0, and any count other
         * than 16 throws Matrix4ArraySizeException. A call with a single float resolves to the
         * fill overload above instead.
         */
        operator fun invoke(vararg elements: Float) = Matrix4(
            Arrays.copyOf(elements, elements.size)
        )

        /**
         * Builds a perspective frustum from the rectangle on the near plane. Setting array[11] to
         * -1 copies -z into w, so the later divide by w gives perspective. Equal left and right,
         * bottom and top, or near and far would divide by zero.
         */
        private fun frustum(left: Float, right: Float, bottom: Float, top: Float, globalNearPlane: Float, globalFarPlane: Float): Matrix4 {
            val rightFromLeft = right - left
            val topFromBottom = top - bottom
            val farFromNear = globalFarPlane - globalNearPlane
            val array = FloatArray(16)
            array[0] = 2f * globalNearPlane / rightFromLeft
            array[1] = 0f
            array[2] = 0f
            array[3] = 0f
            array[4] = 0f
            array[5] = 2f * globalNearPlane / topFromBottom
            array[6] = 0f
            array[7] = 0f
            array[8] = (right + left) / rightFromLeft
            array[9] = (top + bottom) / topFromBottom
            array[10] = (-(globalFarPlane + globalNearPlane)) / farFromNear
            array[11] = -1f
            array[12] = 0f
            array[13] = 0f
            array[14] = -(2f * globalFarPlane * globalNearPlane) / farFromNear
            array[15] = 0f
            return Matrix4(
                array
            )
        }

        /**
         * safeAreaFieldOfView is the vertical angle in radians spanned by the safe area, which is
         * the screen minus its insets. The frustum is then widened by the insets, so it covers the
         * full screen while the angle still applies to the safe area.
         */
        fun perspective(safeAreaFieldOfView: Float, size: Vector2, safeAreaInsets: Rect, near: Float, far: Float): Matrix4 {

            val safeAreaSize = Vector2(
                size.x - (safeAreaInsets.left + safeAreaInsets.right),
                size.y - (safeAreaInsets.top + safeAreaInsets.bottom)
            )
            // This is half the safe-area size in pixels, not a position. Dividing an inset by it
            // turns pixels into multiples of the half extent.
            val safeAreaCenter = safeAreaSize / 2f

            // Scales the angle by the safe-area aspect ratio, so that tan(vFOV/2) = tan(fov/2) *
            // width / height.
            val vFOV = 2f * atan(tan(safeAreaFieldOfView / 2f) * (safeAreaSize.x / safeAreaSize.y.toFloat()))
            // Half extents of the view at unit distance
            val halfWidth = tan(vFOV / 2f)
            val halfHeight = tan(safeAreaFieldOfView / 2f)
            // Example: size 1000x2000, insets top 200 and bottom 0, and fov 90° give a 1000x1800
            // safe area with halfHeight 1. Then top = (200/900 + 1) * near ≈ 1.222 * near and
            // bottom = -near, so the frustum shifts toward the inset side.
            val newLeft = near * -(safeAreaInsets.left * halfWidth / safeAreaCenter.x + halfWidth)
            val newRight = (safeAreaInsets.right * halfWidth / safeAreaCenter.x + halfWidth) * near
            val newTop = (safeAreaInsets.top * halfHeight / safeAreaCenter.y + halfHeight) * near
            val newBottom = near * -(safeAreaInsets.bottom * halfHeight / safeAreaCenter.y + halfHeight)


            return frustum(newLeft, newRight, newBottom, newTop, near, far)
        }

        /**
         * Rotates by angle radians about the axis, and the formula yields a pure rotation only for
         * a unit-length axis. Values are listed column by column.
         */
        fun rotation(about: Vector3, angle: Float): Matrix4{
            val (x, y, z) = about

            val c: Float = cos(angle.toDouble()).toFloat()
            val s: Float = sin(angle.toDouble()).toFloat()
            val omc = 1.0f - c

            return Matrix4(
                x * omc * x + c, x * omc * y + z * s, x * omc * z - y * s, 0f,
                x * omc * y - z * s, y * omc * y + c, y * omc * z + x * s, 0f,
                x * omc * z + y * s, y * omc * z - x * s, z * omc * z + c, 0f,
                0f, 0f, 0f, 1f
            )
        }

        /**
         * The offset sits in elements 12 to 14, the fourth column, because storage is
         * column-major.
         */
        fun translation(vector: Vector3): Matrix4{
            return Matrix4(
                1f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f,
                0f, 0f, 1f, 0f,
                vector.x, vector.y, vector.z, 1f
            )
        }

        fun scale(vector: Vector3): Matrix4{
            return Matrix4(
                vector.x, 0f, 0f, 0f,
                0f, vector.y, 0f, 0f,
                0f, 0f, vector.z, 0f,
                0f, 0f, 0f, 1f
            )
        }

        fun scale(factor: Float): Matrix4{
            return Matrix4(
                factor, 0f, 0f, 0f,
                0f, factor, 0f, 0f,
                0f, 0f, factor, 0f,
                0f, 0f, 0f, 1f
            )
        }
    }

    // Data is stored column-major
    operator fun get(rowIndex: Int, colIndex: Int): Float{
        // For example, get(0, 3) reads index 12, the x translation.
        return matrixData[colIndex * 4 + rowIndex]
    }

    operator fun get(index: Int): Float{
        return matrixData[index]
    }

    operator fun times(matrix: Matrix4): Matrix4{
        val resultMatrix = FloatArray(16)
        // multiplyMM computes this * matrix, so on a column vector the argument matrix applies
        // first and this one second.
        Matrix.multiplyMM(resultMatrix, 0, this.matrixData, 0, matrix.matrixData, 0)
        return Matrix4(resultMatrix)
    }

    operator fun times(vector: Vector4): Vector4{
        val resultVec = FloatArray(4)
        // Treats the vector as a column, so the result is this * vector.
        Matrix.multiplyMV(resultVec, 0, this.matrixData, 0, vector.getAsFloatArray(), 0)
        return Vector4(resultVec)
    }

    /**
     * Computed afresh by invertM on every access rather than stored.
     */
    val inverse: Matrix4 get(){
        val resultMatrix = FloatArray(16)
        Matrix.invertM(resultMatrix, 0, matrixData, 0)
        return Matrix4(resultMatrix)
    }

    operator fun plus(other: Matrix4) = Matrix4(
        this.matrixData.mapIndexed{ i, e -> other[i] + e}.toFloatArray()
    )

    /**
     * Zero elements stay +0f instead of becoming -0f, because equals relies on Arrays.equals,
     * which tells 0f and -0f apart.
     */
    operator fun unaryMinus() = Matrix4(
        this.matrixData.map{ if(it == 0f) 0f else it * -(1)}.toFloatArray()
    )

    operator fun minus(other: Matrix4) = Matrix4(
        this.matrixData.mapIndexed{ i, e -> e - other[i]}.toFloatArray()
    )

    operator fun times(scale: Float) = Matrix4(
        matrixData.map{ it * scale }.toFloatArray()
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Matrix4

        // Arrays.equals compares element bits, so NaN elements match each other while 0f and -0f
        // do not.
        return Arrays.equals(matrixData, other.matrixData)
    }

    override fun hashCode(): Int {
        // Hashes the contents, consistent with equals.
        return Arrays.hashCode(matrixData)
    }


}
