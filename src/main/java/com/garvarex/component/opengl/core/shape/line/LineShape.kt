/*
 * Draws a straight line segment of a given thickness with OpenGL ES 3.0 by widening it into a
 * four-vertex quad. Each draw call activates the shader program, builds the quad with
 * createThickLine, binds it to aPosition, uploads the matrix to uMVPMatrix and draws a triangle
 * strip. A missing shader variable, or a GL error after a binding, throws a RuntimeException
 * before anything is drawn.
 */
package com.garvarex.component.opengl.core.shape.line

import android.content.Context
import android.opengl.GLES30
import com.garvarex.component.coordinate.Coordinate
import com.garvarex.component.opengl.core.BaseShape
import com.garvarex.component.opengl.core.R
import com.garvarex.component.opengl.core.readRawResource
import com.garvarex.component.opengl.core.toGLBuffer
import kotlin.math.sqrt

class LineShape(private val context: Context) :
    BaseShape<LineShapeData>(
        vertexShaderCode = context.readRawResource(R.raw.line_vt),
        fragmentShaderCode = context.readRawResource(R.raw.line_fg),
    ) {
    override fun draw(data: LineShapeData) {
        GLES30.glUseProgram(program)
        // Vertices are rebuilt on every call, so new endpoints or a new thickness take effect with
        // no cached state.
        val thickLine = createThickLine(
            start = data.startCoordinate,
            end = data.endCoordinate,
            lineThickness = data.thickness
        ).toGLBuffer()

        val positionAttribute = GLES30.glGetAttribLocation(program, "aPosition")
        if (positionAttribute == -1) {
            throw RuntimeException("OpenGL error value=-1")
        }
        // Each vertex is read as two GL_FLOAT components with an 8-byte stride, so the buffer must
        // hold packed x,y floats; GL reads it from client memory when glDrawArrays runs.
        GLES30.glVertexAttribPointer(
            positionAttribute,
            2,
            GLES30.GL_FLOAT,
            false,
            2 * Float.SIZE_BYTES,
            thickLine
        )
        GLES30.glEnableVertexAttribArray(positionAttribute)
        val positionError = GLES30.glGetError()
        if (positionError != 0) {
            throw RuntimeException("OpenGL error: $positionError")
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

        // The strip order start+, start-, end+, end- gives the triangles (0,1,2) and (1,2,3),
        // which together cover the quad.
        GLES30.glDrawArrays(GLES30.GL_TRIANGLE_STRIP, 0, 4)

        // Turned off after drawing so the client-side pointer is not left enabled.
        GLES30.glDisableVertexAttribArray(positionAttribute)
    }

    private fun createThickLine(
        start: Coordinate,
        end: Coordinate,
        lineThickness: Double
    ): DoubleArray {
        val dx = end.x - start.x
        val dy = end.y - start.y

        // Example: start (0,0), end (4,0) and thickness 2 give dx 4, dy 0, length 4 and unit
        // normal (0,1), so the vertices are (0,1), (0,-1), (4,1), (4,-1). When start equals end,
        // length is 0 and every coordinate becomes NaN.
        val length = sqrt(dx * dx + dy * dy)

        val halfThickness = lineThickness / 2.0
        // Offsets each end point along the line's normal to build a triangle strip quad
        return doubleArrayOf(
            start.x + (-dy / length * halfThickness),
            start.y + dx / length * halfThickness,
            start.x - (-dy / length * halfThickness),
            start.y - dx / length * halfThickness,
            end.x + (-dy / length * halfThickness),
            end.y + dx / length * halfThickness,
            end.x - (-dy / length * halfThickness),
            end.y - dx / length * halfThickness
        )
    }
}
