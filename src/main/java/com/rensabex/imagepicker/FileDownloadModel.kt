package com.rensabex.imagepicker

/** The file that ImageUploadService transfers; the service declares it but sets no field of it. */
class FileDownloadModel
