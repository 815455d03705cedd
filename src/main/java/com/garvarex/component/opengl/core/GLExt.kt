/*
 * Reads raw resources as text and copies arrays into direct, native-order buffers of the kind the
 * GL calls that take a Buffer read from.
 */
package com.garvarex.component.opengl.core

import android.content.Context
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer

fun Context.readRawResource(id: Int): String =
    resources.openRawResource(id).bufferedReader().use { it.readText() }

/**
 * Native-order float buffer for GL, read from position 0.
 */
fun DoubleArray.toGLBuffer(): FloatBuffer =
    ByteBuffer.allocateDirect(size * Float.SIZE_BYTES).order(ByteOrder.nativeOrder()).asFloatBuffer()
        .apply {
            this@toGLBuffer.forEach { put(it.toFloat()) }
            // put leaves the position at the end, so it is set back to 0 for GL to read from the
            // first value.
            position(0)
        }

fun ShortArray.toGLBuffer(): ShortBuffer =
    ByteBuffer.allocateDirect(size * Short.SIZE_BYTES).order(ByteOrder.nativeOrder()).asShortBuffer()
        .apply {
            put(this@toGLBuffer)
            position(0)
        }
