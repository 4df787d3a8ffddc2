<?xml version="1.0" encoding="UTF-8"?>
<!-- Hardcopy of a dialog (Control.printHardcopy): the print headline of the dialog layout above the screenshot of the
     dialog, on one landscape A4 page. The client puts the file name of the screenshot in place of screenshot.jpg; the print
     job copies it to its print folder, and the FOP base is the job's cfg folder. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:template match="/">
    <fo:root>
      <fo:layout-master-set>
        <fo:simple-page-master master-name="page" page-width="29.7cm" page-height="21cm" margin="1cm">
          <fo:region-body/>
        </fo:simple-page-master>
      </fo:layout-master-set>
      <fo:page-sequence master-reference="page">
        <fo:flow flow-name="xsl-region-body">
          <fo:block font-family="sans-serif" font-size="14pt" font-weight="bold" space-after="0.5cm">
            <xsl:value-of select="//*[local-name()='dialogLayout']/@printHeadline"/>
          </fo:block>
          <fo:block>
            <fo:external-graphic src="url('../print/screenshot.jpg')" width="100%" height="17cm" content-width="scale-to-fit"
                                 content-height="scale-to-fit" scaling="uniform"/>
          </fo:block>
        </fo:flow>
      </fo:page-sequence>
    </fo:root>
  </xsl:template>
</xsl:stylesheet>
