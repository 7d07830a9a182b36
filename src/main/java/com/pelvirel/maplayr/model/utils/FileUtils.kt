/*
 * Moves bytes and text between app assets, streams and files, and unpacks zip archives into a
 * directory. Each method opens its own streams with use, so they are closed even when copying
 * throws, and no state is kept between calls. Text read from assets or files feeds the JSON
 * helpers.
 */
package com.pelvirel.maplayr.model.utils

import android.content.Context
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.InputStream
import java.io.InputStreamReader
import java.util.zip.ZipInputStream
import org.json.JSONObject

object FileUtils {
    /**
     * Reads the whole asset as UTF-8 text and keeps its line breaks, unlike readAllLines.
     */
    private fun readAssetText(context: Context, filename: String): String = context.assets.open(filename).use { inStream ->
        BufferedReader(InputStreamReader(inStream, Charsets.UTF_8)).use { bufReader ->
            bufReader.readText()
        }
    }

    /**
     * Appends each line until readLine returns null, dropping line separators, so lines "a" and
     * "b" become "ab".
     */
    private fun BufferedReader.readAllLines(): String {
        return StringBuilder().apply {
            var line: String? = null;
            while ({ line = this@readAllLines.readLine(); line }() != null) {
                append(line)
            }
        }.toString()
    }

    fun copyFile(source: File, destination: File) {
        FileInputStream(source).use { input ->
            FileOutputStream(destination).use { output ->
                input.copyTo(output)
            }
        }
    }

    fun copyFileFromAssets(context: Context, source: String, destination: File) {
        context.assets.open(source).use { input ->
            FileOutputStream(destination).use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Creates the directory tree if it is missing, then writes the stream to directory/filename,
     * replacing any existing file; the input stream is closed afterwards.
     */
    fun downloadFile(inputStream: InputStream, directory: File, filename: String): File = inputStream.buffered().use { input ->
        if (!directory.exists()) {
            directory.mkdirs()
        }

        File("${directory}/${filename}").also { downloadFromServer ->
            downloadFromServer.outputStream().use { output ->
                input.copyTo(output)
            }
        }
    }

    fun extractZip(zipFile: File, outputDirectory: File) = zipFile.inputStream().use { fileIn ->
        ZipInputStream(fileIn).use { zipIn: ZipInputStream ->
            var ze = zipIn.nextEntry;
            while (ze != null) {
                val file: File = File(outputDirectory, ze.name);
                val canonicalPath: String = file.canonicalPath;
                val dirCanonicalPath: String = outputDirectory.canonicalPath;

                // Rejects any entry whose resolved path leaves the output directory, such as ../x;
                // the added separator stops a sibling like /out2 from passing as inside /out.
                if (canonicalPath != dirCanonicalPath && !canonicalPath.startsWith(dirCanonicalPath + File.separator)) {
                    throw SecurityException("Potentially malicious code in zip file");
                }

                // A directory entry creates itself, while a file entry needs its parent, since an
                // archive may list a file before its folder.
                val directoryToEnsure: File = if (ze.isDirectory) {
                    file;
                } else {
                    file.parentFile;
                }

                if (!directoryToEnsure.isDirectory && !directoryToEnsure.mkdirs()) {
                    throw FileNotFoundException("Failed to ensure directory: ${directoryToEnsure.absolutePath}");
                }

                // copyTo reads only the current entry's bytes from zipIn.
                if (!ze.isDirectory) {
                    FileOutputStream(file).use { fos: FileOutputStream ->
                        zipIn.copyTo(fos);
                    }
                }

                ze = zipIn.nextEntry;
            }
        }
    }

    /**
     * The zip is deleted only if extraction finished without throwing, and the result of delete is
     * ignored.
     */
    fun extractZipAndDelete(zipFile: File, outputDirectory: File) {
        extractZip(zipFile, outputDirectory);
        zipFile.delete();
    }

    fun readFileFromAssetsToJson(context: Context, filename: String): JSONObject = JSONObject(readAssetText(context, filename))

    fun readFileToJSONObject(file: File): JSONObject = JSONObject(readFileToString(file))

    fun readFileToString(file: File): String = file.inputStream().use { inputStream ->
        inputStream.readInputStreamToString()
    }

    fun InputStream.readInputStreamToString(): String = InputStreamReader(this).use { reader ->
        BufferedReader(reader).use { bufReader ->
            bufReader.readAllLines()
        }
    }

    fun writeStringToFile(data: String, destination: File) = FileWriter(destination).use { fileWriter ->
        fileWriter.buffered().use { writer ->
            writer.write(data)
        }
    }
}
