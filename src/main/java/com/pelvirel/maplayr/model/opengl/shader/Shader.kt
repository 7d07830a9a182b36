/*
 * Builds a GLES 2.0 program from two GLSL asset files and wraps the calls that use it and feed it
 * data. The constructor reads both sources, compiles each stage, then links and validates them. It
 * keeps only the program handle and frees the shader objects on every exit. Each failing step
 * throws its own exception type after deleting whatever it had made. Call enable before the
 * setters, since glUniform calls act on the program currently in use.
 */
package com.pelvirel.maplayr.model.opengl.shader

import android.content.Context
import android.opengl.GLES20
import android.util.Log
import com.pelvirel.maplayr.model.geometry.vector.Vector2
import java.nio.Buffer
import java.nio.FloatBuffer

open class Shader(context: Context, vertexShaderPath: String, fragmentShaderPath: String) {
    private val tag = "Shader"
    private val programId: Int

    init {
        val vertexShaderCode = readShaderFile(context, vertexShaderPath)
        val fragmentShaderCode = readShaderFile(context, fragmentShaderPath)
        val vertexShader = compileShader(GLES20.GL_VERTEX_SHADER, vertexShaderCode)
        // A failed fragment compile would otherwise leak the vertex shader compiled just above.
        val fragmentShader = try {
            compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode)
        } catch (e: Throwable) {
            GLES20.glDeleteShader(vertexShader)
            throw e
        }
        // The finally also runs on success. Shaders attached to a linked program are only flagged
        // for deletion and are released along with the program. After a failed link, deleting the
        // program releases them.
        programId = try {
            linkProgram(vertexShader, fragmentShader)
        } finally {
            GLES20.glDeleteShader(vertexShader)
            GLES20.glDeleteShader(fragmentShader)
        }
    }

    private fun readShaderFile(context: Context, shaderPath: String): String {
        return context.assets.open(shaderPath).bufferedReader().use {
            it.readText()
        }
    }

    private fun linkProgram(vertexShaderId: Int, fragmentShaderId: Int): Int {
        val programId = GLES20.glCreateProgram()

        if (programId == 0)
            throw CreateProgramException("Unable to create program")

        GLES20.glAttachShader(programId, vertexShaderId)
        GLES20.glAttachShader(programId, fragmentShaderId)

        GLES20.glLinkProgram(programId)

        val linkStatus = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_LINK_STATUS, linkStatus, 0)

        if (linkStatus[0] == 0) {
            val errorMessage = GLES20.glGetProgramInfoLog(programId)
            GLES20.glDeleteProgram(programId)
            throw LinkProgramException("Shader linking failed: $errorMessage")
        }

        GLES20.glValidateProgram(programId)

        val validationStatus = IntArray(1)
        GLES20.glGetProgramiv(programId, GLES20.GL_VALIDATE_STATUS, validationStatus, 0)

        // The log is read before the status check, so the same text serves both the exception and
        // the info message.
        val infoLog = GLES20.glGetProgramInfoLog(programId)

        // As with the link failure, the program is deleted before throwing.
        if (validationStatus[0] == 0) {
            GLES20.glDeleteProgram(programId)
            throw ValidateProgramException("Unable to validate program: $infoLog")
        }

        Log.i(tag, "Shader Program Validation Info: $infoLog")

        return programId
    }

    private fun compileShader(type: Int, shaderCode: String): Int {
        val shaderTypeString = when (type) {
            GLES20.GL_VERTEX_SHADER -> "Vertex Shader"
            GLES20.GL_FRAGMENT_SHADER -> "Fragment Shader"
            else -> "Unknown Shader"
        }

        val shaderId = GLES20.glCreateShader(type)

        if (shaderId == 0)
            throw CreateShaderException("Unable to create $shaderTypeString shader object")

        GLES20.glShaderSource(shaderId, shaderCode)
        GLES20.glCompileShader(shaderId)

        val compileStatus = IntArray(1)
        GLES20.glGetShaderiv(shaderId, GLES20.GL_COMPILE_STATUS, compileStatus, 0)

        if (compileStatus[0] == 0) {
            val errorMessage = GLES20.glGetShaderInfoLog(shaderId)
            GLES20.glDeleteShader(shaderId)
            throw CompileShaderException("Unable to compile $shaderTypeString shader object: $errorMessage")
        }

        return shaderId
    }

    fun enable() {
        GLES20.glUseProgram(programId)
    }

    /**
     * This exposes the linked program handle, not a shader object, for the subclasses' location
     * lookups.
     */
    val shaderId get() = programId

    /**
     * The offset is counted in floats, since a FloatBuffer's position is in elements, while stride
     * is in bytes. For interleaved x, y, u, v data, the texture coordinates use offset 2, size 2
     * and stride 16. GL reads this client buffer at draw time, so it must stay unchanged until
     * then.
     */
    fun setAttributeFloat(location: Int, dataBuffer: FloatBuffer, offset: Int, size: Int, stride: Int) {
        (dataBuffer as Buffer).position(offset)

        GLES20.glEnableVertexAttribArray(location)
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, dataBuffer)
    }

    fun setUniform1f(location: Int, value: Float) {
        GLES20.glUniform1f(location, value)
    }

    fun setUniform1i(location: Int, value: Int) {
        GLES20.glUniform1i(location, value)
    }

    fun setUniform2f(location: Int, value: Vector2) {
        GLES20.glUniform2f(location, value.x, value.y)
    }

    /**
     * This uploads one vec4 from the first four floats of value.
     */
    fun setUniform4fv(location: Int, value: FloatArray) {
        GLES20.glUniform4fv(location, 1, value, 0)
    }

    /**
     * Matrices are passed column-major without transposing, since GLES 2.0 requires transpose to
     * be false.
     */
    fun setUniformMatrix3fv(location: Int, value: FloatArray) {
        GLES20.glUniformMatrix3fv(location, 1, false, value, 0)
    }

    fun setUniformMatrix4fv(location: Int, value: FloatArray) {
        GLES20.glUniformMatrix4fv(location, 1, false, value, 0)
    }
}
