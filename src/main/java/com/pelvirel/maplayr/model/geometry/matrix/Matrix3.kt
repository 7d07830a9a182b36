package com.pelvirel.maplayr.model.geometry.matrix

import com.pelvirel.maplayr.model.geometry.vector.Vector2

/**
 * Simple data class for 3x3 matrices, stored in column-major order.
 */
data class Matrix3(var matrixData: FloatArray = FloatArray(9)) {

    /**
     * Fills all nine entries with the same value.
     */
    constructor(initialValue: Float) : this(FloatArray(9) { initialValue })

    /**
     * Any array other than nine floats is rejected at construction.
     */
    init { if(matrixData.size != 9) throw Matrix3ArraySizeException(size = matrixData.size) }

    companion object {

        /**
         * A getter returns a new matrix on each access, so changing matrixData on one result does
         * not affect later ones.
         */
        val identity: Matrix3
            get() = Matrix3(
                floatArrayOf(
                    1f, 0f, 0f,
                    0f, 1f, 0f,
                    0f, 0f, 1f
                )
            )

        /**
         * Creates a matrix that will translate a vector by the given vector.
         */
        fun translation(vector: Vector2): Matrix3 = Matrix3(floatArrayOf(
            1f, 0f, 0f,
            0f, 1f, 0f,
            vector.x, vector.y, 1f
        ))

        /**
         * Creates a matrix that will scale a vector by the given amount.
         */
        fun scale(factor: Float): Matrix3 = Matrix3(floatArrayOf(
            factor, 0f, 0f,
            0f, factor, 0f,
            0f, 0f, 1f
        ))

        /**
         * Creates a matrix that will scale a vector by the given vector.
         */
        fun scale(vector: Vector2): Matrix3 = Matrix3(floatArrayOf(
            vector.x, 0f, 0f,
            0f, vector.y, 0f,
            0f, 0f, 1f
        ))

    }

    operator fun get(index: Int) =  matrixData[index]

    /**
     * With column-major storage, entry (row, col) lies at col * 3 + row; for example, (1, 2) is
     * index 7.
     */
    operator fun get(rowIndex: Int, colIndex: Int) =  matrixData[colIndex * 3 + rowIndex]

    operator fun times(scale: Float): Matrix3 = Matrix3(this.matrixData.map { it * scale }.toFloatArray())

    operator fun times(other: Matrix3) : Matrix3 {
        val res = FloatArray(9)

        // i is the column, j the row of the result
        for(i in 0..2) {
            for(j in 0..2) {
                // Each result entry is the dot product of row j of this matrix with column i of
                // other.
                res[i * 3 + j] = (
                        this[j, 0] * other[0, i]) +
                        (this[j, 1] * other[1, i]) +
                        (this[j, 2] * other[2, i])
            }
        }

        return Matrix3(res)
    }

    operator fun minus(other: Matrix3): Matrix3 {
        val result = this.matrixData.mapIndexed { index, value -> value - other[index] }
        return Matrix3(result.toFloatArray())
    }

    operator fun plus(other: Matrix3): Matrix3 {
        val result = this.matrixData.mapIndexed { index, value -> value + other[index] }
        return Matrix3(result.toFloatArray())
    }

    /**
     * Arrays are compared by content, since the data class default would compare the array by
     * reference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Matrix3

        return matrixData.contentEquals(other.matrixData)
    }

    override fun hashCode(): Int = matrixData.contentHashCode()
}
