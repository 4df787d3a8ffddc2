<?xml version="1.0" encoding="UTF-8"?>
<!-- The help page of a dialog (DialogHelp.xml, written by DialogHelpPanel.onPrint) as a print job, in the layout of
     the print template (../cfg/ConcertLayoutMasterSet.xsl): title, chapters, texts, lists and tables of links. -->
<xsl:stylesheet version="1.0"
    xmlns:xsl="http://www.w3.org/1999/XSL/Transform"
    xmlns:fo="http://www.w3.org/1999/XSL/Format">
  <xsl:include href="../cfg/ConcertLayoutMasterSet.xsl"/>
  <xsl:template name="content">
    <fo:flow flow-name="xsl-region-body">
      <xsl:apply-templates select="/dialogHelp/*"/>
      <fo:block font-family="Arial" font-size="7pt" space-before="6pt"><xsl:value-of select="/dialogHelp/@concertVersion"/></fo:block>
    </fo:flow>
  </xsl:template>

  <xsl:template match="title">
    <fo:block font-family="Arial" font-size="14pt" font-weight="bold" space-after="6pt"><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></fo:block>
  </xsl:template>
  <xsl:template match="caption1">
    <fo:block font-family="Arial" font-size="12pt" font-weight="bold" space-before="6pt"><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></fo:block>
    <xsl:apply-templates/>
  </xsl:template>
  <xsl:template match="caption2">
    <fo:block font-family="Arial" font-size="11pt" font-weight="bold" space-before="4pt"><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></fo:block>
    <xsl:apply-templates/>
  </xsl:template>
  <xsl:template match="section">
    <xsl:apply-templates/>
  </xsl:template>
  <xsl:template match="text">
    <fo:block font-family="Arial" font-size="10pt" space-after="3pt"><xsl:value-of select="@text"/></fo:block>
  </xsl:template>
  <xsl:template match="list[listItem]" priority="2">
    <fo:list-block provisional-distance-between-starts="12pt" font-family="Arial" font-size="10pt">
      <xsl:for-each select="listItem">
        <fo:list-item>
          <fo:list-item-label end-indent="label-end()"><fo:block>-</fo:block></fo:list-item-label>
          <fo:list-item-body start-indent="body-start()"><fo:block><xsl:value-of select="@contentNumber"/><xsl:value-of select="@text"/></fo:block></fo:list-item-body>
        </fo:list-item>
      </xsl:for-each>
    </fo:list-block>
  </xsl:template>
  <xsl:template match="helpTable[helpRow]" priority="2">
    <fo:table table-layout="fixed" width="100%" font-family="Arial" font-size="9pt">
      <fo:table-body>
        <xsl:for-each select="helpRow">
          <fo:table-row>
            <xsl:for-each select="helpCell">
              <fo:table-cell border="0.5pt solid black" padding="2pt"><fo:block><xsl:value-of select="@text"/></fo:block></fo:table-cell>
            </xsl:for-each>
          </fo:table-row>
        </xsl:for-each>
      </fo:table-body>
    </fo:table>
  </xsl:template>
  <xsl:template match="image|list|helpTable"/>
</xsl:stylesheet>
