package com.garvarex.component.opengl.core

import android.opengl.GLES30

/**
 * A shape drawn by one GL program. The program is built by createProgram on the GL thread, each
 * time a new surface is created.
 */
abstract class BaseShape<T>(
    private val vertexShaderCode: String,
    private val fragmentShaderCode: String,
) {
    var program: Int = 0
        private set

    fun createProgram() {
        program = GLES30.glCreateProgram().also {
            GLES30.glAttachShader(it, loadShader(GLES30.GL_VERTEX_SHADER, vertexShaderCode))
            GLES30.glAttachShader(it, loadShader(GLES30.GL_FRAGMENT_SHADER, fragmentShaderCode))
            GLES30.glLinkProgram(it)
        }
    }

    abstract fun draw(data: T)

    private fun loadShader(type: Int, code: String): Int =
        GLES30.glCreateShader(type).also {
            GLES30.glShaderSource(it, code)
            GLES30.glCompileShader(it)
        }
}
