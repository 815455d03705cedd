/*
 * Draws a textured, axis-aligned rectangle with OpenGL ES 3.0. Each draw computes four corners
 * around the centre coordinate and binds them to aPosition, with the texture's coordinates bound
 * to aTexCoord. It binds the texture to unit 0 for uTexture, uploads uMVPMatrix and draws six
 * indices from an index buffer shared across draws. A missing shader variable, or a GL error after
 * any step, throws a RuntimeException before drawing.
 */
package com.garvarex.component.opengl.core.shape.rectangle

import android.content.Context
import android.opengl.GLES30
import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.component.opengl.core.R
import com.garvarex.component.opengl.core.readRawResource
import com.garvarex.component.opengl.core.toGLBuffer
import java.nio.ShortBuffer

class RectangleShape(context: Context) :
    BaseShape<RectangleShapeData>(
        vertexShaderCode = context.readRawResource(R.raw.rectangle_vt),
        fragmentShaderCode = context.readRawResource(R.raw.rectangle_fg),
    ) {

    /**
     * Built once per shape and reused by every draw; these indices into the four corners form the
     * triangles TL-BL-BR and TL-BR-TR.
     */
    private val drawOrderBuffer: ShortBuffer = shortArrayOf(
        0, 1, 2,
        0, 2, 3
    ).toGLBuffer()


    override fun draw(data: RectangleShapeData) {
        GLES30.glUseProgram(program)
        // Example: centre (10,5), width 4 and height 2 give halves of 2 and 1, so the corners are
        // (8,6), (8,4), (12,4) and (12,6).
        val halfWidth = data.width / 2
        val halfHeight = data.height / 2

        val vertecies =
            doubleArrayOf(
                data.coordinate.x - halfWidth, data.coordinate.y + halfHeight, // Top-Left
                data.coordinate.x - halfWidth, data.coordinate.y - halfHeight, // Bottom-Left
                data.coordinate.x + halfWidth, data.coordinate.y - halfHeight, // Bottom-Right
                data.coordinate.x + halfWidth, data.coordinate.y + halfHeight  // Top-Right
            ).toGLBuffer()
        val positionAttribute = GLES30.glGetAttribLocation(program, "aPosition")
        if (positionAttribute == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        // A stride of 8 bytes equals two packed floats per vertex, the same layout the line shape
        // uses.
        GLES30.glVertexAttribPointer(
            positionAttribute,
            2,
            GLES30.GL_FLOAT,
            false,
            8,
            vertecies
        )
        GLES30.glEnableVertexAttribArray(positionAttribute)
        val positionError = GLES30.glGetError()
        if (positionError != 0) {
            throw RuntimeException("OpenGL error: $positionError")
        }


        val texCoordAttribute = GLES30.glGetAttribLocation(program, "aTexCoord")
        if (texCoordAttribute == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        // The texture buffer is read in the same vertex order, so its first four pairs map to TL,
        // BL, BR and TR.
        GLES30.glVertexAttribPointer(
            texCoordAttribute,
            2, // number of coordinates per vertex
            GLES30.GL_FLOAT,
            false,
            2 * Float.SIZE_BYTES,
            data.texture.textureBuffer
        )
        GLES30.glEnableVertexAttribArray(texCoordAttribute)
        val texCoordError = GLES30.glGetError()
        if (texCoordError != 0) {
            throw RuntimeException("OpenGL error: $texCoordError")
        }

        val textureUniform = GLES30.glGetUniformLocation(program, "uTexture")
        if (textureUniform == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        // Unit 0 must be active while binding, so that passing 0 to the sampler uniform selects
        // this texture.
        GLES30.glActiveTexture(GLES30.GL_TEXTURE0)
        GLES30.glBindTexture(GLES30.GL_TEXTURE_2D, data.texture.glGenID)
        GLES30.glUniform1i(textureUniform, 0)
        val textureError = GLES30.glGetError()
        if (textureError != 0) {
            throw RuntimeException("OpenGL error: $textureError")
        }


        val vpMatrixUniform = GLES30.glGetUniformLocation(program, "uMVPMatrix")
        if (vpMatrixUniform == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        GLES30.glUniformMatrix4fv(vpMatrixUniform, 1, false, data.vpMatrix, 0)
        val matrixError = GLES30.glGetError()
        if (matrixError != 0) {
            throw RuntimeException("OpenGL error: $matrixError")
        }

        // Six unsigned-short indices draw two triangles that share the TL-BR diagonal.
        GLES30.glDrawElements(
            GLES30.GL_TRIANGLES,
            6,
            GLES30.GL_UNSIGNED_SHORT,
            drawOrderBuffer
        )

        // Both attributes are turned off after drawing so their client-side pointers are not left
        // enabled.
        GLES30.glDisableVertexAttribArray(positionAttribute)
        GLES30.glDisableVertexAttribArray(texCoordAttribute)
    }
}
