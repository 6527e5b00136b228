/*
 * One news item as the API sends it, used in list responses and push payloads; only upper_deck and
 * narasi_gambar are nullable.
 */
package com.lormerix.newsreader.domain.api

class NewsDataResponse(
    val id_berita: Int,
    val penulis: String,
    val judul: String,
    val judul_seo: String,
    val tanggal: String,
    val jam: String,
    val gambar: String,
    val isi_berita: String,
    val headline: String,
    val id_kategori: Int,
    val nama_kategori: String,
    val tag: String,
    val upper_deck: String?,
    val narasi_gambar: String?
)
