<?xml version="1.0" encoding="UTF-8"?>
<!DOCTYPE helpset PUBLIC "-//Sun Microsystems Inc.//DTD JavaHelp HelpSet Version 2.0//EN" "http://java.sun.com/products/javahelp/helpset_2_0.dtd">
<!-- Help set that HelpSystem opens (ConcertHB_<language>.hs, else ConcertHB.hs). -->
<helpset version="2.0">
  <title>Online help</title>
  <maps>
    <homeID>14019.htm</homeID>
    <mapref location="concerthelp/Map.jhm"/>
  </maps>
  <view>
    <name>TOC</name>
    <label>Online help</label>
    <type>javax.help.TOCView</type>
    <data>concerthelp/TOC.xml</data>
  </view>
</helpset>
