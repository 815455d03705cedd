/*
 * Draws one textured, bordered circle on each draw call. It builds a square of four vertices
 * around the centre, pairs each vertex with a local corner from -1 to 1, binds the texture, sets
 * the uniforms, and draws a triangle fan. createProgram must already have run on the current GL
 * context, because draw uses program and looks up its locations by name.
 */
package com.garvarex.component.opengl.core.shape.circle

import android.content.Context
import android.opengl.GLES30
import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.component.opengl.core.R
import com.garvarex.component.opengl.core.readRawResource
import com.garvarex.component.opengl.core.toGLBuffer
import java.nio.FloatBuffer

/**
 * Draws a textured circle as a square whose corners the fragment shader cuts away, with a white
 * border of the given width.
 */
class CircleShape(context: Context) :
    BaseShape<CircleShapeData>(
        vertexShaderCode = context.readRawResource(R.raw.circle_vt),
        fragmentShaderCode = context.readRawResource(R.raw.circle_fg),
    ) {

    /**
     * Each corner's place in the circle, in the Top-Left, Bottom-Left, Bottom-Right, Top-Right order
     * of the vertices.
     */
    private val localBuffer: FloatBuffer = doubleArrayOf(
        -1.0, 1.0,
        -1.0, -1.0,
        1.0, -1.0,
        1.0, 1.0
    ).toGLBuffer()

    override fun draw(data: CircleShapeData) {
        GLES30.glUseProgram(program)
        val center = data.translation
        // Built anew on each call: a centre of (0.2, 0.5) with radius 0.1 gives x 0.1..0.3 and y
        // 0.4..0.6, in the same corner order as localBuffer.
        val vertices = doubleArrayOf(
            center.x - data.radius, center.y + data.radius,
            center.x - data.radius, center.y - data.radius,
            center.x + data.radius, center.y - data.radius,
            center.x + data.radius, center.y + data.radius
        ).toGLBuffer()

        val positionAttribute = attribute("aPosition", vertices)
        val localAttribute = attribute("aTexCoord", localBuffer)

        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, data.textureData.texture.glGenID)
        GLES30.glUniform1i(uniform("uTexture"), 0)
        // The border is passed as a share of the radius: borderWidth 0.01 with radius 0.1 gives
        // 0.1.
        GLES30.glUniform1f(uniform("uBorder"), (data.borderWidth / data.radius).toFloat())
        data.textureData.textureTransformation.let {
            GLES30.glUniform3f(uniform("uTransformation"), it.scaleUp, it.scale, it.t)
        }
        GLES30.glUniformMatrix4fv(uniform("uMVPMatrix"), 1, false, data.vpMatrix, 0)
        // Any GL error flagged by this setup or left by earlier calls stops the draw before
        // anything is drawn.
        val error = GLES30.glGetError()
        if (error != 0) {
            throw RuntimeException("OpenGL error: $error")
        }

        // A fan over four vertices starting at the top-left corner forms the two triangles of the
        // square.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_FAN, 0, 4)

        // Turned off after the draw so these arrays are not left enabled when the next shape
        // draws.
        GLES30.glDisableVertexAttribArray(positionAttribute)
        GLES30.glDisableVertexAttribArray(localAttribute)
    }

    /**
     * Points the named attribute at the buffer as packed float pairs with an 8-byte stride, then
     * enables it. A name the linked program has no active attribute for gives -1 and throws.
     */
    private fun attribute(name: String, buffer: FloatBuffer): Int {
        val location = GLES30.glGetAttribLocation(program, name)
        if (location == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        GLES30.glVertexAttribPointer(location, 2, GLES30.GL_FLOAT, false, 2 * Float.SIZE_BYTES, buffer)
        GLES30.glEnableVertexAttribArray(location)
        return location
    }

    /**
     * Throws on -1, because GL would otherwise ignore values set at that location without any
     * error.
     */
    private fun uniform(name: String): Int {
        val location = GLES30.glGetUniformLocation(program, name)
        if (location == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        return location
    }
}
