<?xml version="1.0" encoding="UTF-8"?>
<!-- A print job's stylesheet: the page body of a dialog with its headline and tables, in the
     layout of the print template (../cfg/ConcertLayoutMasterSet.xsl). -->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:include href="../cfg/ConcertLayoutMasterSet.xsl"/>
  <xsl:template name="content">
    <fo:flow flow-name="xsl-region-body">
      <fo:block font-family="Arial" font-size="14pt" font-weight="bold"><xsl:value-of select="/dlg/dialogLayout/@printHeadline"/></fo:block>
      <xsl:for-each select="/dlg/dialogData//tableInput">
        <xsl:call-template name="printTable"/>
      </xsl:for-each>
    </fo:flow>
  </xsl:template>
</xsl:stylesheet>
